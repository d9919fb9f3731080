/*
 * Passes each selected page index to updateTabState, so the message screen's tabs follow swipes;
 * scroll offsets and scroll state changes are ignored.
 */
package cn.callalin.android.community.activity;

import android.support.v4.view.ViewPager;

class MessagePageChangeListener implements ViewPager.OnPageChangeListener {
    private final MessageActivity activity;

    MessagePageChangeListener(final MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
        activity.updateTabState(arg0);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
