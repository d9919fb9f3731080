/*
 * Wraps Login.showAdView in a Runnable so the ad display can be scheduled instead of called
 * directly.
 */
package com.zenranix.jiakao.android;

class LoginAdShowRunnable implements Runnable {

    final Login loginActivity;

    LoginAdShowRunnable(Login loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void run() {
        this.loginActivity.showAdView();
    }
}
