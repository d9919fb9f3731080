/*
 * Wraps JiaKaoMiscUtils.showLetterPageInternal for the captured activity in a Runnable, so it runs
 * on whatever thread executes it.
 */
package com.zenranix.jiakao.android.utils;

import android.app.Activity;

final class ActivityRefreshRunnable implements Runnable {
    final Activity activity;

    ActivityRefreshRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        JiaKaoMiscUtils.showLetterPageInternal(this.activity);
    }
}
