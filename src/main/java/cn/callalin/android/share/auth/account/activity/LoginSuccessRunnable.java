/*
 * Posted by AccountLoginListener.onSuccess. It dismisses the progress dialog, starts
 * ActivityAccount from the fragment, then finishes the hosting activity so it leaves the back
 * stack.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.Intent;

/**
 *  登录成功回调，切换页面
 */
class LoginSuccessRunnable implements Runnable {
    final AccountLoginListener listener;

    LoginSuccessRunnable(AccountLoginListener accountLoginListener) {
        this.listener = accountLoginListener;
    }

    @Override
    public void run() {
        listener.owner.fragment.activity.progressDialog.dismiss();
        Intent intent = new Intent(listener.owner.fragment.activity, ActivityAccount.class);
        listener.owner.fragment.startActivity(intent);
        listener.owner.fragment.activity.finish();
    }
}
