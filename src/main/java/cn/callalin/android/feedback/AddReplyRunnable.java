/*
 * Runnable that holds one reply and, when run, sends it through the message activity. It reads the
 * activity's feedbackId at run time, not when it is constructed.
 */
package cn.callalin.android.feedback;

import cn.callalin.android.feedback.entity.ReplysEntity;

class AddReplyRunnable implements Runnable {

    final MessageActivity activity;
    final ReplysEntity reply;

    AddReplyRunnable(MessageActivity activity, ReplysEntity reply) {
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public void run() {
        activity.sendReply(activity.feedbackId, reply);
    }
}
