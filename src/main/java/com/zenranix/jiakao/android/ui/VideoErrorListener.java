/*
 * On a media player error, shows a toast on the current activity saying the video failed to load.
 * It returns false, which under the MediaPlayer contract means the completion listener is called
 * next.
 */
package com.zenranix.jiakao.android.ui;

import android.media.MediaPlayer;

import cn.callalin.android.core.config.AppConfig;

import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final QuestionPanel owner;

    VideoErrorListener(QuestionPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        JiaKaoMiscUtils.showToast(AppConfig.currentActivity, "加载视频失败！");
        return false;
    }
}
