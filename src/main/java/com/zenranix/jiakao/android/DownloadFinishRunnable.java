/*
 * Starts the download service for the callback's item, once a video URL is known.
 */
package com.zenranix.jiakao.android;

class DownloadFinishRunnable implements Runnable {

    final DownloadResultCallback outer;

    DownloadFinishRunnable(DownloadResultCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.startDownloadService(outer.item);
    }

}
