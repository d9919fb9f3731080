/*
 * Runs once the download URL is known. It stores the URL on the SubjectActivity, swaps the
 * download image for the download panel and starts the download.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import com.xue.xi.jkbt.R;

class DownloadUrlRunnable implements Runnable {
    final DownloadImageResultCallback callback;
    final String url;

    DownloadUrlRunnable(DownloadImageResultCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        // Has to be set before startDownload, and RightPanelClickListener later cancels the task
        // by this same URL.
        callback.click.activity.downloadUrl = url;
        callback.click.activity.findViewById(R.id.download_image).setVisibility(View.GONE);
        callback.click.activity.findViewById(R.id.download_panel).setVisibility(View.VISIBLE);
        callback.click.activity.startDownload();
    }
}
