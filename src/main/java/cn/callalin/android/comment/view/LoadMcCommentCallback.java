/*
 * Passes a loaded comment page and its returned topic text to MCCommentView's handler, so it is
 * applied on that handler's thread. onError does nothing.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.api.ResultListener;
import cn.callalin.android.comment.entity.CommentPageData;

class LoadMcCommentCallback implements ResultListener {
    final LoadMcCommentTask task;

    LoadMcCommentCallback(LoadMcCommentTask task) {
        this.task = task;
    }

    @Override
    public void onResult(CommentPageData result, String text) {
        task.view.handler.post(new LoadMcCommentRunnable(this, text, result));
    }

    @Override
    public void onError(String text) {
    }
}
