/*
 * Requests the next page when scrolling on the owner's list comes to rest at the bottom. It reads
 * the owner's loading and noMore flags so that no request starts while one is running or after the
 * last page.
 */
package cn.callalin.android.jiaxiao.controller;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    final SchoolListController owner;

    LoadMoreScrollListener(SchoolListController owner) {
        this.owner = owner;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checked only when scrolling stops, so one scroll gesture leads to at most one check.
        if (scrollState == SCROLL_STATE_IDLE && owner.listView.isAtBottom()) {
            if (!owner.loading && !owner.noMore) {
                owner.loadNextPage();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // do nothing
    }

}
