/*
 * Posted from JinyanManagerPopup.onJinyanLoaded; builds and shows the popup by calling
 * showManager.
 */
package cn.callalin.android.community.controller;

class ShowManagerTask implements Runnable {
    ShowManagerTask(JinyanManagerPopup owner) {
        this.owner = owner;
    }

    final JinyanManagerPopup owner;

    @Override
    public void run() {
        owner.showManager();
    }
}
