/*
 * Runs on the view's handler after a failed send. It tells the send listener about the failure and
 * shows the returned message as a short toast.
 */
package cn.callalin.android.comment.view;

import android.widget.Toast;

class CommentErrorRunnable implements Runnable {
    final SendCommentCallback parent;
    final String message;

    CommentErrorRunnable(SendCommentCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        // A message equal to "1" is skipped entirely: no listener call and no toast.
        if (!"1".equals(message)) {
            parent.task.target.onSendResult(false);
            Toast.makeText(parent.task.view.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
