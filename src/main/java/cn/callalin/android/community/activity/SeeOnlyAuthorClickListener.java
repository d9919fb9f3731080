/*
 * Toggles the "only author" filter on the topic controller. It logs a stat label, resets the floor
 * state, flips the flag and refreshes.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class SeeOnlyAuthorClickListener implements View.OnClickListener {

    final TopicActivity activity;

    SeeOnlyAuthorClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The label is chosen from the state before the flip, so it names the action being taken.
        if (activity.topicController.isOnlyAuthor()) {
            activity.logStat("帖子详情页取消只看楼主");
        } else {
            activity.logStat("帖子详情页顶部只看楼主");
        }
        // Floor state is reset before the flag changes and the controller refreshes.
        activity.resetFloorState();
        activity.topicController.setOnlyAuthor(!activity.topicController.isOnlyAuthor());
        activity.topicController.refresh();
    }
}
