package cn.callalin.android.jiaxiao.activity;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a short toast for DialogActivity; posted so it may be called from any thread.
 */
class ShowToastRunnable implements Runnable {
    final Activity activity;
    final String msg;

    ShowToastRunnable(Activity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
