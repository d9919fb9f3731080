package cn.callalin.android.community.controller;

/**
 * The moderation is done: closes the progress dialog and the popup.
 */
class DismissDialogRunnable implements Runnable {
    final JinyanManagerPopup owner;

    DismissDialogRunnable(JinyanManagerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }
        if (owner.popupWindow != null) {
            owner.popupWindow.dismiss();
        }
    }
}
