package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.controller.QuestionPanelPool;

/**
 * Deferred task that adds a question panel for the main activity to the shared pool.
 */
class MainInitRunnable implements Runnable {

    final Main mainActivity;

    MainInitRunnable(Main mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        QuestionPanelPool.getInstance().addPanel(this.mainActivity);
    }
}
