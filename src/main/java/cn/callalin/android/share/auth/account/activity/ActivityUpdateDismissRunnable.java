/*
 * After a cancelled update, this only closes the dialog held by the save-click owner and leaves
 * the activity open.
 */
package cn.callalin.android.share.auth.account.activity;

class ActivityUpdateDismissRunnable implements Runnable {
    final AccountUpdateListener parent;

    ActivityUpdateDismissRunnable(AccountUpdateListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.owner.dialog.dismiss();
    }
}
