/*
 * Posted by AccountLoginListener.onError. It shows the error text, or 登录失败！ when that text is
 * null, then dismisses the progress dialog.
 */
package cn.callalin.android.share.auth.account.activity;

import android.widget.Toast;

/**
 *  登录失败，toast提示
 */
class LoginFailureRunnable implements Runnable {
    final AccountLoginListener listener;
    final String message;

    LoginFailureRunnable(AccountLoginListener accountLoginListener, String errorMsg) {
        this.listener = accountLoginListener;
        this.message = errorMsg;
    }

    @Override
    public void run() {
        Toast.makeText(this.listener.owner.fragment.activity, this.message != null ? this.message : "登录失败！", 0).show();
        this.listener.owner.fragment.activity.progressDialog.dismiss();
    }
}
