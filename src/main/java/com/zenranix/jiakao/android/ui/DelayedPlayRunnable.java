/*
 * Restarts video playback on the question panel reached through the completion listener, once its
 * delayed post fires.
 */
package com.zenranix.jiakao.android.ui;

class DelayedPlayRunnable implements Runnable {
    final VideoCompletionListener owner;

    DelayedPlayRunnable(VideoCompletionListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.playVideo();
    }
}
