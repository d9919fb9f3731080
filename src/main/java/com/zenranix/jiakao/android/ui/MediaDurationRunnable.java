/*
 * Runs after media loads asynchronously and plays the video only if the loaded index still equals
 * the panel's current question id, so a late result for a question already left behind does
 * nothing. It reaches the panel through listener, show runnable and panel.
 */
package com.zenranix.jiakao.android.ui;

import android.util.Log;

class MediaDurationRunnable implements Runnable {
    final MediaDurationListener owner;
    final int index;

    MediaDurationRunnable(MediaDurationListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == owner.owner.owner.question.getQuestionId()) {
            Log.e("info", "showMediaIfNeed: " + owner.owner.owner.question.getLabel());
            owner.owner.owner.videoView.setVideoPath(owner.owner.owner.question.getMediaPath());
            owner.owner.owner.playVideo();
        }
    }
}
