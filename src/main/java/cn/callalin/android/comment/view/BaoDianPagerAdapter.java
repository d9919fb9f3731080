/*
 * Feeds a ViewPager from a list of prepared page views for BaoDianCommentView. Each page sends its
 * touches to the owning view and opens the featured comment at the same index when clicked. Pages
 * are added to the container on instantiate and removed on destroy, and the view itself serves as
 * the page key.
 */
package cn.callalin.android.comment.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class BaoDianPagerAdapter extends PagerAdapter {
    private List<View> views;
    final BaoDianCommentView view;

    public BaoDianPagerAdapter(BaoDianCommentView view, List<View> views) {
        this.view = view;
        this.views = views;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view2 = views.get(position);
        view2.setOnTouchListener(view);
        // A new listener is made each time the page is instantiated, holding this page's index.
        view2.setOnClickListener(new BaoDianPagerClickListener(this, position));
        container.addView(view2);
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View itemView, Object object) {
        // A plain identity check is enough because instantiateItem returns the page view itself as
        // its key.
        return itemView == object;
    }

    @Override
    public int getCount() {
        return views.size();
    }
}
