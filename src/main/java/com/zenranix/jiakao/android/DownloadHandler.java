/*
 * Handles download messages by their what code. 1000 resumes, -1000 is a user cancel that resets
 * the download, and any other code carries progress in its data bundle.
 */
package com.zenranix.jiakao.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class DownloadHandler extends Handler {
    /**
     * After a cancel, progress messages are dropped until a 1000 arrives, so late updates don't
     * redraw the panel.
     */
    private boolean paused = false;
    final SubjectActivity activity;

    DownloadHandler(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.i("info", "message code: " + msg.what);
        //继续下载
        if (msg.what == 1000) {
            paused = false;
        } else if (msg.what == -1000) { //用户取消下载
            paused = true;
            activity.resetDownload();
        } else if (!paused) {
            Bundle data = msg.getData();
            int size = data.getInt("size", 0);
            // A missing max arrives as -1 and a missing size as 0, and both are passed on as they
            // are.
            int max = data.getInt("max", -1);
            activity.updateDownloadProgress(size, max);
        }
    }
}
