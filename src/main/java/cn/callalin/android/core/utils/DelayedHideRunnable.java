/*
 * Second step of HideViewRunnable. After the delay, it hides the content view of the outer task's
 * page state, skipping a null view and printing any exception the view throws.
 */
package cn.callalin.android.core.utils;

import android.view.View;

class DelayedHideRunnable implements Runnable {
    final HideViewRunnable outer;

    DelayedHideRunnable(HideViewRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.state.contentView != null) {
            try {
                outer.state.contentView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
