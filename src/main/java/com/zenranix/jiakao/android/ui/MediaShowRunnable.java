/*
 * Starts the current question's video on the panel. When the media path is blank, it loads the
 * media asynchronously and hands playback to the listener chain. Otherwise it sets the path on the
 * video view and plays at once.
 */
package com.zenranix.jiakao.android.ui;

import android.util.Log;

import com.zenranix.jiakao.android.data.Question;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class MediaShowRunnable implements Runnable {
    final QuestionPanel owner;

    MediaShowRunnable(QuestionPanel owner) {
        this.owner = owner;
    }

    public void run() {
        Question question = owner.question;
        if (JiaKaoMiscUtils.isBlank(question.getMediaPath())) {
            Question.loadMediaAsync(question, new MediaDurationListener(this));
        } else {
            Log.e("info", "showMediaIfNeed: " + owner.question.getLabel());
            owner.videoView.setVideoPath(owner.question.getMediaPath());
            owner.playVideo();
        }
    }
}
