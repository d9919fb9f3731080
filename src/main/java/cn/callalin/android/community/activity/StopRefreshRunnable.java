/*
 * Runnable that tells TopicActivity's pull-to-refresh list its refresh is complete, which ends the
 * refresh indicator.
 */
package cn.callalin.android.community.activity;

class StopRefreshRunnable implements Runnable{
    final TopicActivity activity;

    StopRefreshRunnable(TopicActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.topicInfoListView.onRefreshComplete();
    }
}
