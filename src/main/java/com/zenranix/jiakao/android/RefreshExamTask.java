/*
 * When run, opens the practice activity's answer card, for code that posts it as a Runnable.
 */
package com.zenranix.jiakao.android;

class RefreshExamTask implements Runnable {
    final Practice practice;

    RefreshExamTask(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void run() {
        practice.showAnswerCard();
    }
}
