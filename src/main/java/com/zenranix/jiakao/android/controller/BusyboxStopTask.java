/*
 * Runnable that resets the badge click time kept by BoxDataLoader to zero whenever it is run.
 */
package com.zenranix.jiakao.android.controller;

import cn.callalin.android.busybox.lib.f.BoxDataLoader;

class BusyboxStopTask implements Runnable {

    final MainController controller;

    BusyboxStopTask(MainController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        BoxDataLoader.setBadgeClickTime(0L);
    }
}
