package cn.callalin.android.community.activity;

import android.view.View;

/**
 * The delete button of the topic header (own topic): asks for confirmation, then deletes.
 */
class TopicDeleteClickListener implements View.OnClickListener {
    final TopicActivity activity;

    TopicDeleteClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logStat("帖子详情页删除帖子");
        activity.topicLoader.confirmDelete(activity.topicId);
    }
}
