/*
 * Asks the shared MainController to fetch the user's driving school; MainBroadcastReceiver posts
 * it after a library school change.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.controller.MainControllerHolder;

class MainLoadSchoolRunnable implements Runnable {

    final MainBroadcastReceiver receiver;

    MainLoadSchoolRunnable(MainBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        MainControllerHolder.mainController.getMySchool();
    }
}
