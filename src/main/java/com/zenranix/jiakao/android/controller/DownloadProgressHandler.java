/*
 * Drives the page's download label from queued messages. Message 1 moves a dot counter through 1,
 * 2, 3 and reposts itself every second. Message 2 resets the label and reloads the list.
 */
package com.zenranix.jiakao.android.controller;

import android.os.Handler;
import android.os.Message;

class DownloadProgressHandler extends Handler {
    private final Subject2Page owner;

    DownloadProgressHandler(Subject2Page subject2Page) {
        owner = subject2Page;
    }
    // what 1 animates the "downloading" dots, what 2 follows a finished download
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            owner.loadingDots += 1;
            // The counter wraps 3 back to 1: 3 + 1 = 4 becomes 1, so the label cycles one, two,
            // three dots.
            if (owner.loadingDots == 4) {
                owner.loadingDots = 1;
            }

            String text = "正在下载 ";
            for (int k = 0; k < owner.loadingDots; k++) {
                text += ".";
            }
            owner.videoText.setText(text);
            owner.progressHandler.sendEmptyMessageDelayed(1, 1000);

        } else if (msg.what == 2) {
            owner.videoText.setText("视频管理");
            owner.reloadItems();
        }
    }
}
