/*
 * Passes a loaded comment page and its returned topic text to the owner view's handler, so the
 * result is applied on that handler's thread. onError does nothing.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.api.ResultListener;
import cn.callalin.android.comment.entity.CommentPageData;

class CommentLoadCallback implements ResultListener {
    final LoadCommentsTask host;

    CommentLoadCallback(LoadCommentsTask host) {
        this.host = host;
    }

    @Override
    public void onResult(CommentPageData result, String text) {
        host.owner.handler.post(new CommentLoadedRunnable(this, text, result));
    }

    @Override
    public void onError(String error) {
    }
}
