/*
 * Runnable that calls onPanelShown on the QuestionPanel it was built with.
 */
package com.zenranix.jiakao.android.ui;

class DrawerRunnable implements Runnable {
    final QuestionPanel owner;

    public void run() {
        this.owner.onPanelShown();
    }

    DrawerRunnable(QuestionPanel owner) {
        this.owner = owner;
    }
}
