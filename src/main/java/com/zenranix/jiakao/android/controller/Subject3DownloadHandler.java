/*
 * Animates the download label for Subject3Controller. Message 1 advances dotCount through 1, 2, 3
 * and reposts itself every 1000 ms until updateDownloadState removes it. Message 2 sets the
 * finished label and rereads the video info.
 */
package com.zenranix.jiakao.android.controller;

import android.os.Handler;
import android.os.Message;

class Subject3DownloadHandler extends Handler {
    final Subject3Controller controller;

    Subject3DownloadHandler(Subject3Controller owner) {
        this.controller = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            controller.dotCount++;
            if (controller.dotCount == 4) {
                controller.dotCount = 1;
            }
            String sb = "正在下载 ";
            for (int i = 0; i < controller.dotCount; i++) {
                sb += ".";
            }
            controller.videoText.setText(sb);
            controller.downloadHandler.sendEmptyMessageDelayed(1, 1000);
        } else if (msg.what == 2) {
            controller.videoText.setText("视频管理");
            controller.refreshVideoInfo();
        }
    }
}
