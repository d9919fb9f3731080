/*
 * When a question's video finishes, posts a replay through AppConfig after 1.5 seconds, so
 * playback keeps looping.
 */
package com.zenranix.jiakao.android.ui;

import android.media.MediaPlayer;

import cn.callalin.android.core.config.AppConfig;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final QuestionPanel owner;

    VideoCompletionListener(QuestionPanel owner) {
        this.owner = owner;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        AppConfig.postDelayed(new DelayedPlayRunnable(this), 1500L);
    }
}
