/*
 * Runnable form of finishing the given MessageActivity, for use where a Runnable is required.
 */
package com.zenranix.jiakao.android;

class FinishActivityRunnable implements Runnable{
    final MessageActivity activity;

    FinishActivityRunnable(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
