/*
 * Runnable that finishes the TopicActivity it was built with, so closing can be posted to run
 * later.
 */
package cn.callalin.android.community.activity;

class CloseActivityRunnable implements Runnable {
    final TopicActivity activity;

    CloseActivityRunnable(TopicActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.finish();
    }
}
