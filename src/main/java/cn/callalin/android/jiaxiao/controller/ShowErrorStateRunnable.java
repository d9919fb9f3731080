/*
 * Switches SchoolListController's switcher to child 4 unconditionally, replacing whatever is
 * shown.
 */
package cn.callalin.android.jiaxiao.controller;

class ShowErrorStateRunnable implements Runnable {
    final SchoolListController owner;

    ShowErrorStateRunnable(SchoolListController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.switcher.setDisplayedChild(4);
    }
}
