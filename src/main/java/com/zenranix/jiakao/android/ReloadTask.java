/*
 * When run, shows the practice activity's finish tips, for code that posts it as a Runnable.
 */
package com.zenranix.jiakao.android;

class ReloadTask implements Runnable {
    final Practice practice;

    ReloadTask(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void run() {
        practice.showFinishTips();
    }
}
