/*
 * Image loading listener for one pager page; its only effect is hiding that page's progress bar
 * once the full image has loaded.
 */
package cn.callalin.android.community.activity;

import android.graphics.Bitmap;
import android.view.View;

import cn.callalin.android.community.view.CircleProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ProgressBarLoadingListener implements ImageLoadingListener {
    final ImagePagerAdapter pagerAdapter;
    final CircleProgressBar progressBar;

    ProgressBarLoadingListener(ImagePagerAdapter adapter, CircleProgressBar progressBar) {
        this.pagerAdapter = adapter;
        this.progressBar = progressBar;
    }

    /**
     * The start and cancel callbacks leave the bar unchanged.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Hiding the bar here as well as in DownloadProgressListener covers loads that complete
        // without a 100% progress report.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
