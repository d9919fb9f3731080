/*
 * Click handler that logs a stat label and then switches the topic's comment order to
 * Direction.ASC through TopicActivity.setDirection.
 */
package cn.callalin.android.community.activity;

import android.view.View;

import cn.callalin.android.community.controller.ReplyTopicController.Direction;

class SortAscClickListener implements View.OnClickListener {

    final TopicActivity activity;

    SortAscClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.logStat("帖子详情页输入框更多正序查看");
        activity.setDirection(Direction.ASC);
    }
}
