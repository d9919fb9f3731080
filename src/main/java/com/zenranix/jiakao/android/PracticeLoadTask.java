/*
 * When run, shows the practice activity's submit confirmation, for code that posts it as a
 * Runnable.
 */
package com.zenranix.jiakao.android;

class PracticeLoadTask implements Runnable {
    final Practice practice;

    PracticeLoadTask(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void run() {
        practice.showSubmitConfirm();
    }
}
