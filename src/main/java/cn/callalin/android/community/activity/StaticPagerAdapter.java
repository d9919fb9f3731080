/*
 * Pager adapter over MessageActivity's fixed array of prebuilt page views; pages are only added to
 * and removed from the container, never built or discarded here.
 */
package cn.callalin.android.community.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class StaticPagerAdapter extends PagerAdapter {
    final MessageActivity activity;

    StaticPagerAdapter(MessageActivity activity){
        this.activity = activity;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page view is its own key, which is why isViewFromObject compares by identity.
        return createItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return activity.pageViews.length;
    }

    public View createItem(ViewGroup container, int position) {
        // A view that still has a parent cannot be added again, so destroyItem must have removed
        // it first.
        container.addView(activity.pageViews[position]);
        return activity.pageViews[position];
    }
}
