/*
 * Tap handler for a pager page's PhotoView that logs the tap through the adapter's activity and
 * then finishes ShowImageActivity.
 */
package cn.callalin.android.community.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener {
    final ImagePagerAdapter pagerAdapter;

    PhotoTapListener(ImagePagerAdapter adapter){
        this.pagerAdapter = adapter;
    }
    @Override
    public void onViewTap(View view, float x, float y) {
        pagerAdapter.activity.logEvent("点击退出");
        pagerAdapter.activity.finish();
    }
}
