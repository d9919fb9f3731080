/*
 * Asks the shared MainController to update the user's driving school; the login branch of
 * MainBroadcastReceiver posts it 2000 ms after a successful login.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.controller.MainControllerHolder;

class MainUpdateSchoolRunnable implements Runnable {

    final MainBroadcastReceiver receiver;

    MainUpdateSchoolRunnable(MainBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        MainControllerHolder.mainController.updateMySchool();
    }
}
