/*
 * Deletes a subject's cached videos and marks the subject as not downloaded. It removes the cache
 * directory for the holder's video type, clears the matching flag and saves settings, then toasts,
 * reports status 500 and resets the task.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.utils.SubjectUtils;

import cn.callalin.android.core.ui.UiHelper;
import cn.callalin.android.core.utils.FileUtils;

class DeleteFileRunnable implements Runnable {

    final DownloadVideoActivity activity;
    final String subject;

    DeleteFileRunnable(DownloadVideoActivity activity, String subject) {
        this.activity = activity;
        this.subject = subject;
    }

    @Override
    public void run() {
        FileUtils.deleteRecursively(SubjectUtils.getVideoCacheDir(activity.getHolder(subject).videoType));

        // Subjects other than "ke2" or "ke3" keep their flag, but settings are still saved.
        if ("ke2".equals(subject)) {
            MyApplication.getInstance().getSettings().setKemu2Downloaded(false);
        } else if ("ke3".equals(subject)) {
            MyApplication.getInstance().getSettings().setKemu3Downloaded(false);
        }
        MyApplication.getInstance().getSettings().saveAll();
        UiHelper.showToast("删除视频文件成功");
        activity.sendDownloadChanged(500, subject);
        activity.resetTask(subject);
    }
}
