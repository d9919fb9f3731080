/*
 * Runs on the view's handler after a successful send. It tells the send listener, takes focus from
 * touch, hides the keyboard, and inserts the returned comment into BaoDianCommentView.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.entity.CommentEntity;

class CommentSentRunnable implements Runnable {
    final SendCommentCallback parent;
    final CommentEntity entity;

    CommentSentRunnable(SendCommentCallback parent, CommentEntity entity) {
        this.parent = parent;
        this.entity = entity;
    }

    @Override
    public void run() {
        parent.task.target.onSendResult(true);
        parent.task.view.requestFocusFromTouch();
        parent.task.view.hideKeyboard(parent.task.view);
        parent.task.view.addComment(entity);
    }
}
