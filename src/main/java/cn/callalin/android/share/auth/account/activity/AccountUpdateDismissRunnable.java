/*
 * After an update is cancelled, this only closes the account activity's progress dialog and leaves
 * the screen open.
 */
package cn.callalin.android.share.auth.account.activity;

class AccountUpdateDismissRunnable implements Runnable {
    final AccountActivityUpdateListener parent;

    AccountUpdateDismissRunnable(AccountActivityUpdateListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.progressDialog.dismiss();
    }
}
