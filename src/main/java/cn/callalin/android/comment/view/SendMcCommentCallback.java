/*
 * Handles the API reply to an MCCommentView send. A result with a top comment posts
 * McCommentSentRunnable to the handler. An error posts McCommentErrorRunnable and logs it. A null
 * result, or one with no top comment, brings no UI callback.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.api.ResultListener;
import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.core.utils.Logger;

class SendMcCommentCallback implements ResultListener {
    final SendMcCommentTask task;

    SendMcCommentCallback(SendMcCommentTask task) {
        this.task = task;
    }

    @Override
    public void onResult(CommentPageData result, String ret) {
        if (result != null) {
            CommentEntity entity = result.getTopComment();
            if (entity != null) {
                task.view.handler.post(new McCommentSentRunnable(this, entity));
            }
        }
    }

    @Override
    public void onError(String ret) {
        task.view.handler.post(new McCommentErrorRunnable(this, ret));
        Logger.info("Corvin", "sendComment--ret:" + ret);
    }
}
