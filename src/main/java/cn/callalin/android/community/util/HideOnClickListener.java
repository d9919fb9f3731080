/*
 * Click listener that first hides the clicked view and then forwards the click to an optional
 * wrapped listener, so a null listener only hides.
 */
package cn.callalin.android.community.util;

import android.view.View;

final class HideOnClickListener implements View.OnClickListener {

    final View.OnClickListener listener;

    HideOnClickListener(View.OnClickListener listener1) {

        this.listener = listener1;
    }

    @Override
    public void onClick(View view) {
        view.setVisibility(View.GONE);
        if (listener != null) {
            listener.onClick(view);
        }
    }

}
