/*
 * Runnable that reloads the message activity's replies for its current feedbackId, passing 1 as
 * the second argument.
 */
package cn.callalin.android.feedback;

class LoadMessagesRunnable implements Runnable {

    final MessageActivity activity;

    LoadMessagesRunnable(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadReplies(activity.feedbackId, 1);
    }
}
