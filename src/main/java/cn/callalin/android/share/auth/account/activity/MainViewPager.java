package cn.callalin.android.share.auth.account.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * ActivityRegister's login receiver: any login result closes the progress dialog, and a successful
 * login (also one made in ActivityLogin after the number turned out to be taken) closes the screen.
 */
class MainViewPager extends BroadcastReceiver {
    final ActivityRegister activity;

    MainViewPager(ActivityRegister activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.progressDialog.dismiss();
        if ("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL".equals(intent.getAction())) {
            activity.finish();
        }
    }
}
