/*
 * Runnable that resets the question panel's video when it is run.
 */
package com.zenranix.jiakao.android.ui;

class RefreshRunnable implements Runnable {
    final QuestionPanel owner;

    RefreshRunnable(QuestionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.resetVideo();
    }
}
