package cn.callalin.android.jiaxiao.controller;

/**
 * Child index 4 of the ranking switcher is the error view.
 */
class ShowErrorListRunnable implements Runnable {
    final SchoolRankView owner;

    ShowErrorListRunnable(SchoolRankView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.switcher.setDisplayedChild(4);
    }
}
