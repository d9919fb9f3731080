/*
 * Pages MainMarkList's prebuilt MarkItemViews. The page count and each page view come straight
 * from the activity's pageViews list, and each view serves as its own page key.
 */
package com.zenranix.jiakao.android;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zenranix.jiakao.android.ui.MarkItemView;

class MarkListPagerAdapter extends PagerAdapter {

    final MainMarkList markListActivity;

    MarkListPagerAdapter(MainMarkList markListActivity) {
        this.markListActivity = markListActivity;
    }

    @Override
    public int getCount() {
        return this.markListActivity.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int index) {
        MarkItemView view = (MarkItemView) this.markListActivity.pageViews.get(index);
        // inflateLayout runs every time a page is instantiated, including when the pager adds back
        // a view it removed earlier.
        view.inflateLayout();
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        return view;
    }

    /**
     * Removal looks the view up by index in pageViews instead of using object, and casts the
     * container to ViewPager.
     */
    @Override
    public void destroyItem(ViewGroup view, int index, Object object) {
        ((ViewPager) view).removeView((View) this.markListActivity.pageViews.get(index));
    }
}
