/*
 * Pager adapter over the views already built in activity.listViewList, one per tab. Views are
 * reused rather than created, so each must be removed from the container before it is added again,
 * because a View can have only one parent.
 */
package cn.callalin.android.community.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class TopicPagerAdapter extends PagerAdapter {

    final TopicListActivity activity;

    TopicPagerAdapter(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page fills the container, and the view doubles as the page key.
        container.addView((View) activity.listViewList.get(position), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return activity.listViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position from the shared list, not the passed object, which is the same view.
        container.removeView((View) activity.listViewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so the list must be filled before the pager uses
        // this adapter.
        return activity.listViewList.size();
    }
}
