package cn.callalin.android.community.controller;

/**
 * Closes the moderation popup.
 */
class DismissProgressRunnable implements Runnable {
    final JinyanManagerPopup owner;

    DismissProgressRunnable(JinyanManagerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.popupWindow.dismiss();
    }
}
