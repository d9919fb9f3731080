/*
 * Turns the login result into app-wide broadcasts and UI updates. Each outcome first sends its own
 * broadcast action from the calling thread, then posts a runnable to the login activity's UI
 * thread to close the dialog or finish.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.Intent;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AuthCallback;

class LoginCallback implements AuthCallback {
    final ActivityLogin activity;

    LoginCallback(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // The broadcast is sent before the UI runnable is posted, so receivers do not wait on the
        // UI thread.
        this.activity.sendBroadcast(new Intent("cn.callalin.android.account.ACTION_CANCEL"));
        this.activity.runOnUiThread(new DismissDialogTask(this));
    }

    @Override
    public void onSuccess(AccountInfo authInfo) {
        this.activity.sendBroadcast(new Intent("cn.callalin.android.account.ACTION_LOGIN_SUCCESSFUL"));
        this.activity.runOnUiThread(new PasswordLoginSuccessRunnable(this));
    }

    @Override
    public void onError(String message) {
        this.activity.sendBroadcast(new Intent("cn.callalin.android.account.ACTION_LOGIN_FAILURE"));
        // The error message is handed to the failure task so that it can be shown on the UI
        // thread.
        this.activity.runOnUiThread(new LoginFailureTask(this, message));
    }
}
