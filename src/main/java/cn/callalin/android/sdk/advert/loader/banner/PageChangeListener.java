/*
 * Keeps the rotation thread in step with manual swipes: when the selected page differs from
 * currentIndex, a backward swipe moves the index two back, and the rotation thread is interrupted.
 */
package cn.callalin.android.sdk.advert.loader.banner;

import android.support.v4.view.ViewPager;

//scrollstate 滚动状态 0什么都不做 1正在滑动 2滑动到了某个页面
// positionOffset 表示滑动的百分比（0.0-1.0）
// positionOffsetPixels 表示在屏幕上滑动的像素值
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final BannerView banner;

    PageChangeListener(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                  int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example: at index 3 a swipe to 2 sets the index to 1, so the thread's next increment
        // lands on 2.
        if (banner.currentIndex != position) {
            if (banner.currentIndex > position) {
                // 先重置，再自增1，于是轮询会回转到手动划动的位置
                banner.currentIndex = banner.currentIndex - 2;
            }
            if (banner.autoThread != null) {
                banner.autoThread.interrupt();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
