/*
 * Posted by UpdateCheckCallback to ask whether to update the video. The update button runs
 * VideoUpdateClickListener, and the cancel button has no listener.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.utils.AppUtils;

class VideoUpdatePrompt implements Runnable {
    final UpdateCheckCallback callback;
    final String url;

    VideoUpdatePrompt(UpdateCheckCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        AppUtils.showYesNoDialog("有新版视频，是否更新？", "更新", "取消", new VideoUpdateClickListener(this), null);
    }
}
