/*
 * Progress callback for one image download in the pager, driving a CircleProgressBar as a 0–100
 * percentage and hiding it when the download reaches 100.
 */
package cn.callalin.android.community.activity;

import android.view.View;

import cn.callalin.android.community.view.CircleProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class DownloadProgressListener implements ImageLoadingProgressListener{

    /**
     * Highest percentage shown so far; it starts at 0 and only rises, so repeated or smaller
     * reports never move the bar backwards.
     */
    private int lastProgress;
    final ImagePagerAdapter pagerAdapter;
    final CircleProgressBar progressBar;

    DownloadProgressListener(ImagePagerAdapter adapter, CircleProgressBar progressBar) {
        this.pagerAdapter = adapter;
        this.progressBar = progressBar;
    }
    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        progressBar.setMaxProgress(100);
        // E.g. current 512 of total 2048 gives 100.0 * 512 / 2048 = 25.
        int progress = (int) (100.0 * current / total);
        if (lastProgress < progress) {
            lastProgress = progress;
            progressBar.setProgress(lastProgress);
        }
        if (progress == 100) {
            progressBar.setVisibility(View.GONE);
        }
    }
};
