/*
 * Keeps the image viewer's title in the form "current/total" as the user swipes, and records each
 * page view; scroll callbacks are ignored.
 */
package cn.callalin.android.community.activity;

import android.support.v4.view.ViewPager;

class DeleteImagePageListener implements ViewPager.OnPageChangeListener {

    final DeleteImageActivity activity;

    DeleteImagePageListener(DeleteImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is 0-based, so 1 is added. Example: position 0 of 3 images shows "1/3".
        activity.tvTitle.setText((position + 1) + "/" + activity.images.size());
        // The tracking label uses the raw 0-based position.
        activity.trackAction("滑动查看" + position);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
