/*
 * Reacts to page changes in the owner's main pager by highlighting the selected title, toggling
 * the sliding menu, and hiding the soft keyboard while pages scroll.
 */
package com.zenranix.jiakao.android.controller;


class MainPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MainController owner;

    MainPageChangeListener(MainController owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        owner.highlightTitle(position);
        // Only position 0 enables sliding; for example, selecting position 2 disables it.
        switch (position) {
            case 0:
                owner.slidingMenu.setDisableSlide(false);
                break;
            default:
                owner.slidingMenu.setDisableSlide(true);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        owner.hideSoftInput(owner.mainPager);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
