/*
 * Runnable that asks the controller's sliding menu to refresh itself when run.
 */
package com.zenranix.jiakao.android.controller;

class MainStatusRefreshTask implements Runnable {

    final MainController controller;

    MainStatusRefreshTask(MainController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.slidingMenu.refresh();
    }
}
