/*
 * When run, shows the current question panel's image popup; currentPanel must already be set.
 */
package com.zenranix.jiakao.android;

class RefreshPanelTask implements Runnable {
    final Practice practice;

    RefreshPanelTask(Practice practice) {
        this.practice = practice;
    }

    @Override
    public void run() {
        practice.currentPanel.showImagePopup();
    }
}
