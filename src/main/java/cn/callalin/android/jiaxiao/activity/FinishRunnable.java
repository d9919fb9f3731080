package cn.callalin.android.jiaxiao.activity;

import android.app.Activity;

/**
 * Closes the dialog activity once the keyboard has been hidden.
 */
class FinishRunnable implements Runnable {
    final Activity activity;

    FinishRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
