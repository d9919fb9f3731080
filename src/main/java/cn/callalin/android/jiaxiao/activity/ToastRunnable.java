/*
 * Shows a short toast built on the application context. BaseTitleActivity.showToast posts it
 * through AppConfig.
 */
package cn.callalin.android.jiaxiao.activity;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    final BaseTitleActivity activity;
    final String msg;

    ToastRunnable(BaseTitleActivity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
