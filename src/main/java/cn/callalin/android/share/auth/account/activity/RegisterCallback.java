/*
 * Receives the result of AccountActions.register. On success it relabels the progress dialog and
 * at once logs in with the same phone and password. On error it hands the message to
 * RegisterFailureRunnable on the UI thread.
 */
package cn.callalin.android.share.auth.account.activity;

import cn.callalin.android.share.auth.account.api.AccountActions;
import cn.callalin.android.share.auth.account.data.AccountObjectListener;

class RegisterCallback implements AccountObjectListener {
    final SetPasswordFragment fragment;
    final String phone;
    final String password;

    RegisterCallback(SetPasswordFragment fragment, String phone, String password) {
        this.fragment = fragment;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onSuccess(Object object) {
        // The dialog update is posted to the UI thread and the dialog stays open; login is started
        // right away without waiting for that update.
        fragment.activity.runOnUiThread(new ShowRegisteringMessageTask(this));

        AccountActions.login(phone, password, new AccountLoginListener(this));
    }

    @Override
    public void onError(String message, int errorCode) {
        fragment.activity.runOnUiThread(new RegisterFailureRunnable(this, message));
    }
}
