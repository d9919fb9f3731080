/*
 * Serves three fixed views held by the home page activity as pager pages. Each view is attached to
 * the container when the pager asks for it and detached when the page is destroyed.
 */
package cn.callalin.android.community.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class HomePagePagerAdapter extends PagerAdapter {
    private final HomePageActivity activity;

    HomePagePagerAdapter(final HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // Position 0 is the header content, 1 the jinghua view and any other position the jiakao
        // view. getCount keeps positions within 0 to 2.
        if (position == 0) {
            view = activity.headerContentView;
        } else if (position == 1) {
            view = activity.jinghuaView;
        } else {
            view = activity.jiakaoView;
        }
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The same view instance is added again later, and a view cannot hold two parents, so it
        // must be detached here first.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page object is its own view, so an identity comparison is enough.
        return arg0 == arg1;
    }
}
