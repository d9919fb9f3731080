package cn.callalin.android.community.controller;

/**
 * Shows a step's text in the moderation progress dialog.
 */
class SetDialogMessageRunnable implements Runnable {
    final JinyanManagerPopup owner;
    final String message;

    SetDialogMessageRunnable(JinyanManagerPopup owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.progressDialog.setMessage(message);
    }
}
