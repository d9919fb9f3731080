/*
 * A ViewPager that intercepts drags normally on the first page. On any other page, interception
 * depends on the shared MainController.slideEnabled flag, and lifting a finger sets that flag back
 * to true.
 */
package com.zenranix.jiakao.android.controller;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

class InterceptViewPager extends ViewPager {
    final MainController controller;

    public InterceptViewPager(MainController mainController, Context context) {
        super(context);
        this.controller = mainController;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.getCurrentItem() == 0) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Action 1 is MotionEvent.ACTION_UP, so each finished gesture re-enables sliding for
            // the next one.
            if (ev.getAction() == 1) {
                this.controller.slideEnabled = true;
            }

            return !this.controller.slideEnabled ? false : super.onInterceptTouchEvent(ev);
        }
    }
}
