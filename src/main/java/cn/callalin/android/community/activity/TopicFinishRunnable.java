/*
 * Runnable that finishes its TopicActivity when run, closing the topic screen.
 */
package cn.callalin.android.community.activity;

class TopicFinishRunnable implements Runnable{
    final TopicActivity activity;

    TopicFinishRunnable(TopicActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.finish();
    }
}
