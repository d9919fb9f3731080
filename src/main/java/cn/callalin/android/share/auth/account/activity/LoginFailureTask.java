/*
 * A Runnable that, when run, dismisses the login activity's progress dialog and shows the failure
 * message as a short toast. A fixed text is shown instead when the message is null.
 */
package cn.callalin.android.share.auth.account.activity;

import android.widget.Toast;

class LoginFailureTask implements Runnable {
    final LoginCallback owner;
    final String message;

    LoginFailureTask(LoginCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.activity.progressDialog.dismiss();
        Toast.makeText(owner.activity, message != null ? message : "登录失败！", Toast.LENGTH_SHORT).show();
    }
}
