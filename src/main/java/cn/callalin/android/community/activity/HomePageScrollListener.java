/*
 * Shows the floating jiakao view on the home list once the inline one has left the top, rechecking
 * positions on every scroll callback.
 */
package cn.callalin.android.community.activity;

import android.view.View;
import android.widget.AbsListView;

class HomePageScrollListener implements AbsListView.OnScrollListener {
    private final HomePageActivity activity;

    HomePageScrollListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The floating view shows once the inline one has scrolled out of sight.
        boolean isScroll = false;
        // A list with no children has nothing to measure, so the floating view stays hidden.
        if (absListView.getChildCount() > 0) {
            // From the second item on, the view always counts as scrolled. Otherwise, first child
            // top -120 plus jiakaoTodayView top 100 gives -20, which is at or below zero and shows
            // the floating view.
            if (firstVisibleItem >= 1
                    || absListView.getChildAt(0).getTop() + activity.jiakaoTodayView.getTop() <= 0) {
                isScroll = true;
            }
        }
        activity.floatJiakaoView.setVisibility(isScroll ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
