/*
 * Creates one QuestionPanel with Main as its context and adds it to the shared QuestionPanelPool.
 * Being a Runnable, the panel is built when the task is scheduled instead of inline.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.controller.QuestionPanelPool;
import com.zenranix.jiakao.android.ui.QuestionPanel;

class MainInitRunnable implements Runnable {

    final Main mainActivity;

    MainInitRunnable(Main mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        QuestionPanelPool.getInstance().addPanel(new QuestionPanel(this.mainActivity));
    }
}
