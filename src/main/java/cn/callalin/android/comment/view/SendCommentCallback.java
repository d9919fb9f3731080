/*
 * Handles the API reply to a BaoDianCommentView send. A result with a top comment posts
 * CommentSentRunnable to the handler. An error posts CommentErrorRunnable with the message and
 * logs it. A null result, or one with no top comment, brings no UI callback.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.api.ResultListener;
import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.core.utils.Logger;

class SendCommentCallback implements ResultListener {
    final SendCommentTask task;

    SendCommentCallback(SendCommentTask task) {
        this.task = task;
    }

    @Override
    public void onResult(CommentPageData result, String ret) {
        if (result != null) {
            CommentEntity entity = result.getTopComment();
            if (entity != null) {
                task.view.handler.post(new CommentSentRunnable(this, entity));
            }
        }
    }

    @Override
    public void onError(String ret) {
        task.view.handler.post(new CommentErrorRunnable(this, ret));
        Logger.info("Corvin", "sendComment--ret:" + ret);
    }
}
