/*
 * Starts, restarts or pauses the download depending on the DownloadStatus stored as the clicked
 * view's tag.
 */
package com.zenranix.jiakao.android;

import android.util.Log;
import android.view.View;

class LeftPanelClickListener implements View.OnClickListener {
    final SubjectActivity activity;

    LeftPanelClickListener(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The view must carry a DownloadStatus tag, or getState throws a NullPointerException. Any
        // state other than the three below is ignored.
        DownloadStatus downloadStatus = (DownloadStatus) view.getTag();
        Log.i("info", "click tag: " + downloadStatus.getState());
        if (downloadStatus.getState() == DownloadStatus.STATE_START) {
            activity.startDownload();
        } else if (downloadStatus.getState() == DownloadStatus.STATE_RESTART) {
            activity.restartDownload();
        } else if (downloadStatus.getState() == DownloadStatus.STATE_PAUSE) {
            activity.pauseDownload();
        }
    }
}
