/*
 * Switches the grid adapter to thumbnail mode while a fling runs and back when scrolling stops.
 * Only the idle state forces a redraw.
 */
package cn.callalin.android.album.library.activity;

import android.widget.AbsListView;

class GridScrollListener implements AbsListView.OnScrollListener {

    final SelectImageActivity activity;

    GridScrollListener(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Clearing the flag and notifying re-binds the visible cells with thumbnail mode
                // off. The touch-scroll state changes nothing.
                activity.imageAdapter.setThumbnail(false);
                activity.imageAdapter.notifyDataSetChanged();
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                // No notify here; only cells bound during the fling use thumbnail mode.
                activity.imageAdapter.setThumbnail(true);
                break;
        }
    }

}
