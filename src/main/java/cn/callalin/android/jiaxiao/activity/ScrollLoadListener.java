/*
 * Loads the next comment page when scrolling stops with the list at its bottom. It does nothing
 * while a request is running or after CommentPageCallback has marked all pages loaded.
 */
package cn.callalin.android.jiaxiao.activity;

import android.widget.AbsListView;

class ScrollLoadListener implements AbsListView.OnScrollListener {
    final CommentActivity activity;

    ScrollLoadListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && activity.listView.isAtBottom() && !activity.requesting && !activity.allLoaded) {
            activity.refresh();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
