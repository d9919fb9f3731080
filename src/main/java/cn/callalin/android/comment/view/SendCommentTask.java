/*
 * Submits the comment text with the view's place token, topic and the given ids. The reply goes to
 * a SendCommentCallback. Anonymity is always false here, and exceptions are printed, not rethrown.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.api.CommentApi;

class SendCommentTask implements Runnable {
    final BaoDianCommentView view;
    final String content;
    final int[] ids;
    final OnSendListener target;

    SendCommentTask(BaoDianCommentView view, String content, int[] ids, OnSendListener target) {
        this.view = view;
        this.content = content;
        this.ids = ids;
        this.target = target;
    }

    @Override
    public void run() {
        try {
            CommentApi.submitComment(content, view.placeToken, view.topic, ids, false, new SendCommentCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
