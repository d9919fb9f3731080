/*
 * Turns the three outcomes of an auth request into a broadcast plus UI work. Each callback first
 * sends its action (cancel, login success or login failure) so receivers such as
 * LoginResultReceiver can react. It then posts a Runnable to the UI thread that dismisses the
 * progress dialog and, on success, opens ActivityAccount. The activity is reached through
 * owner.fragment.activity.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.Intent;

import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AuthCallback;

/**
 *  登录回调
 */
class AccountLoginListener implements AuthCallback {
    final RegisterCallback owner;

    AccountLoginListener(RegisterCallback registerCallback) {
        this.owner = registerCallback;
    }

    @Override
    public void onCancel() {
        owner.fragment.activity.sendBroadcast(new Intent("cn.callalin.android.account.ACTION_CANCEL"));
        owner.fragment.activity.runOnUiThread(new CancelDismissRunnable(this));
    }

    @Override
    public void onSuccess(AccountInfo account) {
        owner.fragment.activity.sendBroadcast(new Intent("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL"));
        owner.fragment.activity.runOnUiThread(new LoginSuccessRunnable(this));
    }

    @Override
    public void onError(final String errorDetail) {
        owner.fragment.activity.sendBroadcast(new Intent("cn.callalin.android.account.ACTION_LOGIN_FAILURE"));
        owner.fragment.activity.runOnUiThread(new LoginFailureRunnable(this, errorDetail));
    }
}
