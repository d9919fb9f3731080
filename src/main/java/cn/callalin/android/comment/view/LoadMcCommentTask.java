/*
 * A runnable that asks CommentApi for comments for the view's place token and topic, passing its
 * position and page values along. The reply goes to a LoadMcCommentCallback, which carries the
 * append flag back to the view. Exceptions are printed, not rethrown.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.api.CommentApi;

class LoadMcCommentTask implements Runnable {
    final boolean append;
    final int position;
    final int page;
    final MCCommentView view;

    LoadMcCommentTask(MCCommentView view, int position, int page, boolean append) {
        this.view = view;
        this.position = position;
        this.page = page;
        this.append = append;
    }

    @Override
    public void run() {
        try {
            // The forceNet flag is read at run time, not when the task was made.
            CommentApi.loadComments(view.placeToken, view.topic, position, page, view.forceNet, new LoadMcCommentCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
