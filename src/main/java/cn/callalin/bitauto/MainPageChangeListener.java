package cn.callalin.bitauto;

import android.support.v4.view.bp;

/**
 * Only the first page uses the activity's own scrollable flag; every other page always allows
 * swiping.
 */
class MainPageChangeListener implements bp {
    final BitAutoMainActivity activity;

    MainPageChangeListener(BitAutoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPx) {
    }

    @Override
    public void a(int position) {
        if (position == 0) {
            activity.viewPager.setScrollable(activity.scrollable);
        } else {
            activity.viewPager.setScrollable(true);
        }
        // Keeps the tab indicator in step with the selected page.
        activity.tabIndicator.c(position);
    }

    @Override
    public void b(int state) {
    }
}
