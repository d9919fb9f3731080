/*
 * Reports how an update started from a save click ended. Work for each outcome is posted to the
 * owner's activity UI thread, as a runnable that closes the owner's dialog.
 */
package cn.callalin.android.share.auth.account.activity;

import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AuthCallback;

class AccountUpdateListener implements AuthCallback {
    /**
     * The owner supplies both the activity and the dialog that the posted runnables touch.
     */
    final AccountSaveClickListener owner;

    AccountUpdateListener(AccountSaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        this.owner.activity.runOnUiThread(new ActivityUpdateDismissRunnable(this));
    }

    @Override
    public void onSuccess(AccountInfo authInfo) {
        this.owner.activity.runOnUiThread(new ActivityUpdateSuccessRunnable(this));
    }

    @Override
    public void onError(String message) {
        this.owner.activity.runOnUiThread(new ActivityUpdateFailureRunnable(this));
    }
}
