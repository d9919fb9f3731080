/*
 * Forwards each page selection to switchTab, so the activity's current tab follows swipes; scroll
 * progress and scroll state are ignored.
 */
package cn.callalin.android.community.activity;

import android.support.v4.view.ViewPager;

class HuoDongPageChangeListener implements ViewPager.OnPageChangeListener {
    private final HuoDongListActivity activity;

    HuoDongPageChangeListener(final HuoDongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
        // The page index is passed unchanged as the tab index.
        activity.switchTab(arg0);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
