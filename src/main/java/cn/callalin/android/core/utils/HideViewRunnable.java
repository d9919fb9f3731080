/*
 * Shows the page content through JsBridge if it is not already visible. For a positive delayMs, it
 * then schedules DelayedHideRunnable to hide the content again after that many milliseconds.
 */
package cn.callalin.android.core.utils;

import android.view.View;

import cn.callalin.android.core.config.AppConfig;

final class HideViewRunnable implements Runnable {

    final WebPageState state;
    final long delayMs;

    HideViewRunnable(WebPageState state, long delayMs) {
        this.state = state;
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        // Nothing happens once the current activity is finishing, so no show and no follow-up hide
        // are scheduled.
        if (AppConfig.currentActivity.isFinishing()) {
            return;
        }
        if (state.contentView.getVisibility() != View.VISIBLE) {
            JsBridge.showContent(state);
        }
        // A zero or negative delay leaves the content shown.
        if (delayMs > 0) {
            AppConfig.postDelayed(new DelayedHideRunnable(this), delayMs);
        }
    }
}
