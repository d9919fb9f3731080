/*
 * Keeps the main pager and its indicator in step, and sets whether swiping is allowed for the page
 * just selected.
 */
package cn.callalin.bitauto;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class MainPageChangeListener implements OnPageChangeListener {
    final BitAutoMainActivity activity;

    MainPageChangeListener(BitAutoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only page 0 follows the activity's scrollable flag; every other page always allows
        // swiping.
        if (position == 0) {
            activity.pager.setScrollable(activity.scrollable);
        } else {
            activity.pager.setScrollable(true);
        }
        activity.indicator.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
