/*
 * Listens for login result broadcasts for ActivitySelectLogin. Any action it receives dismisses
 * the progress dialog. Only the login-successful action, the one AccountLoginListener sends on
 * success, also finishes the activity.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 *  接收登录结果，登录成功时关闭页面
 */
class LoginResultReceiver extends BroadcastReceiver {
    final ActivitySelectLogin activity;

    LoginResultReceiver(ActivitySelectLogin activitySelectLogin) {
        this.activity = activitySelectLogin;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        activity.progressDialog.dismiss();
        if (intentAction.equals("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL")) {
            this.activity.finish();
        }
    }
}
