/*
 * Closes the activity list screen's popup window when tapped; the popup must already be held in
 * the activity's popupWindow field.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class HuoDongDismissClickListener implements View.OnClickListener {
    private final HuoDongListActivity activity;

    HuoDongDismissClickListener(final HuoDongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
