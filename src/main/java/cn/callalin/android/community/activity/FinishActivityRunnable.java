/*
 * Runnable that calls finish on its TopicActivity when run, so closing can be posted or delayed.
 */
package cn.callalin.android.community.activity;

class FinishActivityRunnable implements Runnable{
    final TopicActivity activity;

    FinishActivityRunnable(TopicActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.finish();
    }
}
