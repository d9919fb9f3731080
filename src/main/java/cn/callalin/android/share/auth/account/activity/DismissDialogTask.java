/*
 * A Runnable that, when run, dismisses the progress dialog of the activity held by the given
 * LoginCallback.
 */
package cn.callalin.android.share.auth.account.activity;

class DismissDialogTask implements Runnable {
    final LoginCallback owner;

    DismissDialogTask(LoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.progressDialog.dismiss();
    }
}
