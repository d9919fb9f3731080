/*
 * Loads the next Waterfall page when scrolling stops at the bottom of the list. It does so only
 * when no load is running and allLoaded is false; WaterfallLoadCallback sets both flags.
 */
package cn.callalin.android.jiaxiao.activity;

import android.widget.AbsListView;

class WaterfallScrollListener implements AbsListView.OnScrollListener {
    final Waterfall waterfall;

    WaterfallScrollListener(Waterfall waterfall) {
        this.waterfall = waterfall;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Because it checks only on SCROLL_STATE_IDLE, a fling past the bottom triggers at most
        // one request, when the fling settles.
        if (scrollState == SCROLL_STATE_IDLE && waterfall.isAtBottom(waterfall.listView)) {
            if (!waterfall.loading && !waterfall.allLoaded) {
                waterfall.loadNextPage();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
