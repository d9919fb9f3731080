/*
 * Posted to the UI thread by AccountLoginListener.onCancel; it only dismisses the login progress
 * dialog, with no toast or navigation.
 */
package cn.callalin.android.share.auth.account.activity;

/**
 *  取消操作，取消dialog
 */
class CancelDismissRunnable implements Runnable {
    final AccountLoginListener listener;

    CancelDismissRunnable(AccountLoginListener accountLoginListener) {
        this.listener = accountLoginListener;
    }

    @Override
    public void run() {
        listener.owner.fragment.activity.progressDialog.dismiss();
    }
}
