/*
 * Pages the activity's listViews list, adding the view for a position to the pager container and
 * removing it again on destroy.
 */
package cn.callalin.android.community.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class HuoDongPagerAdapter extends PagerAdapter {
    private final HuoDongListActivity activity;

    HuoDongPagerAdapter(final HuoDongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Page count follows listViews.size(), so the pager only sees a change to that list after
        // notifyDataSetChanged.
        return activity.listViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(activity.listViews.get(position), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return activity.listViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up by position rather than taken from object, so listViews must keep
        // its order while pages are attached.
        container.removeView(activity.listViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
