/*
 * Runs on MCCommentView's handler after a failed send. It reports failure to the send listener and
 * toasts the message, except when the message equals "1".
 */
package cn.callalin.android.comment.view;

import android.widget.Toast;

class McCommentErrorRunnable implements Runnable {
    final SendMcCommentCallback parent;
    final String message;

    McCommentErrorRunnable(SendMcCommentCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        if (!"1".equals(message)) {
            parent.task.target.onSendResult(false);
            Toast.makeText(parent.task.view.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
