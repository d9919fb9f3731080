/*
 * Runnable that, when run, makes the given feedback activity reload its whole feedback list
 * through loadFeedbackList.
 */
package cn.callalin.android.feedback;

class ActivityRefreshRunnable implements Runnable {

    final FeedbackActivity activity;

    ActivityRefreshRunnable(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadFeedbackList();
    }
}
