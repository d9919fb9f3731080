/*
 * Changes the text of the still-visible progress dialog to the logging-in message after
 * registration succeeds, without dismissing the dialog.
 */
package cn.callalin.android.share.auth.account.activity;

class ShowRegisteringMessageTask implements Runnable {
    final RegisterCallback callback;

    ShowRegisteringMessageTask(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.activity.progressDialog.setMessage("登录中...");
    }
}
