/*
 * Submits the comment text with the view's place token, topic and the given ids. The view's
 * anonymity flag is read when the task runs. Exceptions are printed, not rethrown.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.api.CommentApi;

class SendMcCommentTask implements Runnable {
    final MCCommentView view;
    final String content;
    final int[] ids;
    final OnSendListener target;

    SendMcCommentTask(MCCommentView view, String content, int[] ids, OnSendListener target) {
        this.view = view;
        this.content = content;
        this.ids = ids;
        this.target = target;
    }

    @Override
    public void run() {
        try {
            CommentApi.submitComment(content, view.placeToken, view.topic, ids, view.anonymity, new SendMcCommentCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
