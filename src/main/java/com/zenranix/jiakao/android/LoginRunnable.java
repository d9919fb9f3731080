/*
 * Runnable that creates the main controller through MainControllerHolder when run.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.controller.MainControllerHolder;

class LoginRunnable implements Runnable {

    final Login login;

    LoginRunnable(Login login) {
        this.login = login;
    }

    @Override
    public void run() {
        MainControllerHolder.create();
    }

}
