/*
 * Switches SchoolListController's switcher to child 3 unconditionally, replacing whatever is
 * shown.
 */
package cn.callalin.android.jiaxiao.controller;

class ShowNoNetStateRunnable implements Runnable {
    final SchoolListController owner;

    ShowNoNetStateRunnable(SchoolListController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.switcher.setDisplayedChild(3);
    }
}
