/*
 * Keeps ShowImageActivity's page counter and event log in step with the image pager.
 */
package cn.callalin.android.community.activity;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener{
    final ShowImageActivity activity;

    ImagePageChangeListener(ShowImageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so the third of five images shows 3/5.
        activity.tvIndex.setText((position + 1) + "/" + activity.images.size());
        activity.logEvent("切换图片" + position);
    }

    /**
     * Scroll progress and scroll state changes are not used.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
