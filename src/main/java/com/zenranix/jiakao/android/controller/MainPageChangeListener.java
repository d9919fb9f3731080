package com.zenranix.jiakao.android.controller;

import android.support.v4.view.bp;

/**
 * Page listener: sliding menu is only enabled on the first page, and the keyboard is hidden while
 * scrolling.
 */
class MainPageChangeListener implements bp {
    final MainController owner;

    MainPageChangeListener(MainController owner) {
        this.owner = owner;
    }

    @Override
    public void a(int position) {
        owner.highlightTitle(position);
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
    public void a(int position, float positionOffset, int positionOffsetPixels) {
        owner.hideSoftInput(owner.mainPager);
    }

    @Override
    public void b(int state) {

    }
}
