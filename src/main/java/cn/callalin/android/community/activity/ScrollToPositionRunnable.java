/*
 * Runnable that scrolls TopicActivity's topic list to a stored position when run.
 */
package cn.callalin.android.community.activity;

class ScrollToPositionRunnable  implements Runnable{

    final TopicActivity activity;
    final int position;

    ScrollToPositionRunnable(TopicActivity topicActivity, int position){
        this.activity = topicActivity;
        this.position = position;
    }
    @Override
    public void run() {
        // Positions of 1 or less leave the list where it is.
        if (position > 1) {
            activity.topicInfoListView.getRefreshableView().setSelection(position);
        }
    }
}
