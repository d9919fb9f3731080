/*
 * Drives paging for MCCommentView's list. When scrolling stops at the bottom and the view is
 * enabled, not loading and not fully loaded, it shows the footer and loading animation and asks
 * for the next batch after lastCommentId. onScroll only logs.
 */
package cn.callalin.android.comment.view;

import android.widget.AbsListView;

import cn.callalin.android.core.utils.Logger;

class CommentScrollListener implements AbsListView.OnScrollListener {
    final MCCommentView view;

    CommentScrollListener(MCCommentView view) {
        this.view = view;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Logger.info("Corvin", "in comment ListView onScroll");
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads more only when idle at the bottom, not already loading and not all loaded.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.view.listView.isAtBottom() && !this.view.loading && !this.view.allLoaded && this.view.enabled) {
            // forceNet and showToast are set on the view before the load call, so the request it
            // starts can read them.
            this.view.forceNet = true;
            this.view.startLoadingAnimation();
            // Zero padding makes the footer take up its normal space while loading.
            this.view.footer.setPadding(0, 0, 0, 0);
            this.view.listView.setSelection(this.view.listView.getBottom());
            this.view.showToast = true;
            this.view.loadComments(false, this.view.lastCommentId, this.view.limit);
        }
    }
}
