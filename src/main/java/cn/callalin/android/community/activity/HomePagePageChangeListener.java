/*
 * Keeps the home tab radio group and refresh icon in step with the three-page pager. Page 0 hides
 * the refresh icon; pages 1 and 2 show it and log a display event.
 */
package cn.callalin.android.community.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.callalin.android.community.ViewIds;

class HomePagePageChangeListener implements ViewPager.OnPageChangeListener {
    private final HomePageActivity activity;

    HomePagePageChangeListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Page indexes follow HomePagePagerAdapter: 0 is header content, 1 is jinghua and 2 is
        // jiakao. Any other index changes nothing.
        if (arg0 == 0) {
            activity.refreshImage.setVisibility(View.GONE);
            // Checking the radio button keeps the highlighted tab matched to the page after a
            // swipe.
            activity.mRadioGroup.check(ViewIds.btn_faxian);
            if (activity.refreshImage.getVisibility() == View.VISIBLE) {
                activity.refreshImage.setVisibility(View.GONE);
            }
        } else if (arg0 == 1) {
            activity.mRadioGroup.check(ViewIds.btn_jinghua);
            // The event is recorded on every selection of the page, so a user swiping back and
            // forth adds one count per visit.
            activity.trackEvent("社区首页顶部精华推荐展示量");
            // Only a GONE icon is switched to VISIBLE; an INVISIBLE icon is left as it is.
            if (activity.refreshImage.getVisibility() == View.GONE) {
                activity.refreshImage.setVisibility(View.VISIBLE);
            }
        } else if (arg0 == 2) {
            activity.mRadioGroup.check(ViewIds.btn_shequ);
            activity.trackEvent("社区首页顶部驾考社区展示量");
            if (activity.refreshImage.getVisibility() == View.GONE) {
                activity.refreshImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
