/*
 * Delayed task that hides the refresh tip only if lastTipTime still equals the value it was posted
 * with, so a stale timer leaves a newer tip visible.
 */
package cn.callalin.android.community.view;

import android.view.View;

class HideTipRunnable implements Runnable {
    final RefreshTipHelper helper;
    final long timestamp;

    HideTipRunnable(RefreshTipHelper helper, long timestamp) {
        this.helper = helper;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        if (timestamp == helper.lastTipTime) {
            helper.textView.setVisibility(View.GONE);
        }
    }
}
