/*
 * Reports how an account update ended. Each of the three outcomes hands a matching runnable to the
 * activity's UI thread, and those runnables reach back through the activity field to close its
 * progress dialog.
 */
package cn.callalin.android.share.auth.account.activity;

import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AuthCallback;

class AccountActivityUpdateListener implements AuthCallback {
    final ActivityAccount activity;

    AccountActivityUpdateListener(ActivityAccount activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // runOnUiThread lets this be called from any thread while the dialog work still runs on
        // the UI thread.
        this.activity.runOnUiThread(new AccountUpdateDismissRunnable(this));
    }

    @Override
    public void onSuccess(AccountInfo authInfo) {
        this.activity.runOnUiThread(new AccountUpdateSuccessRunnable(this));
    }

    @Override
    public void onError(String message) {
        this.activity.runOnUiThread(new AccountUpdateFailureRunnable(this));
    }
}
