/*
 * Runs on MCCommentView's handler after a successful send. It tells the listener, takes focus,
 * hides the keyboard and adds the returned comment.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.entity.CommentEntity;

class McCommentSentRunnable implements Runnable {
    final SendMcCommentCallback parent;
    final CommentEntity entity;

    McCommentSentRunnable(SendMcCommentCallback parent, CommentEntity entity) {
        this.parent = parent;
        this.entity = entity;
    }

    @Override
    public void run() {
        parent.task.target.onSendResult(true);
        parent.task.view.requestFocusFromTouch();
        // Jumps the list to its first row before the comment is added.
        parent.task.view.listView.setSelection(0);
        parent.task.view.hideKeyboard(parent.task.view);
        parent.task.view.addComment(entity);
    }
}
