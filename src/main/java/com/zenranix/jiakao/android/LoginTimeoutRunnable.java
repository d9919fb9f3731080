/*
 * Runs when the wait for the splash ad ends: it marks adLoaded, then opens the main screen unless
 * an ad was already accepted or the activity is finishing.
 */
package com.zenranix.jiakao.android;

class LoginTimeoutRunnable implements Runnable {

    final Login loginActivity;

    LoginTimeoutRunnable(Login loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void run() {
        this.loginActivity.adLoaded = true;
        if (!this.loginActivity.skipEnabled && !this.loginActivity.isFinishing()) {
            this.loginActivity.startMainActivity();
        }
    }
}
