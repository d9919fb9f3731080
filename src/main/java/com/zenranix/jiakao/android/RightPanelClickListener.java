/*
 * Cancels the download task for the activity's downloadUrl, then sends -1000, which
 * DownloadHandler treats as a user cancel: it stops progress updates and resets the download.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import cn.callalin.android.core.download.DownloadManager;

class RightPanelClickListener implements View.OnClickListener {
    final SubjectActivity activity;

    RightPanelClickListener(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DownloadManager.getInstance().cancelTask(activity.downloadUrl);
        activity.handler.sendEmptyMessage(-1000);
    }
}
