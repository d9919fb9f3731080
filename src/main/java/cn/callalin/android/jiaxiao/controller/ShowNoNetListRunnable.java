package cn.callalin.android.jiaxiao.controller;

/**
 * Child index 3 of the ranking switcher is the no-network view.
 */
class ShowNoNetListRunnable implements Runnable {
    final SchoolRankView owner;

    ShowNoNetListRunnable(SchoolRankView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.switcher.setDisplayedChild(3);
    }
}
