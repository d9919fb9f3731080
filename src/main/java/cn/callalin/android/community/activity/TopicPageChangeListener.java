/*
 * Forwards the ViewPager's selected page to TopicListActivity.changeTab so the tab state follows
 * swipes. The scroll callbacks are left empty.
 */
package cn.callalin.android.community.activity;

import android.support.v4.view.ViewPager;

class TopicPageChangeListener implements ViewPager.OnPageChangeListener {

    final TopicListActivity activity;

    TopicPageChangeListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.changeTab(position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
