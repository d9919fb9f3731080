/*
 * A ViewPager that passes every ScrollTarget call to the list view at the current page index, so
 * scrolling and the tracked distance follow the page in view.
 */
package cn.callalin.android.community.view;

import android.content.Context;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * 将滚动转交给当前页面listview的pager
 */
public class ScrollPagerView extends ViewPager implements ScrollTarget {

    private List<ScrollListView> scrollViews;

    public ScrollPagerView(Context context, List<ScrollListView> views) {
        super(context);
        this.scrollViews = views;
    }

    private ScrollListView getCurrentFuckListView() {
        // The list must hold one ScrollListView per page, in page order.
        return scrollViews.get(getCurrentItem());
    }


    @Override
    public void resetTrackScroll() {
        getCurrentFuckListView().resetTrackScroll();
    }

    @Override
    public void scrollTrackBy(int x, int y) {
        getCurrentFuckListView().scrollTrackBy(x, y);
    }

    @Override
    public int getTheY() {
        return getCurrentFuckListView().getTheY();
    }
}
