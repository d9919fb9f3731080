package cn.callalin.android.community.activity;

import android.view.View;

/**
 * The manage button of the topic header (moderators): opens the moderation popup.
 */
class TopicManageClickListener implements View.OnClickListener {
    final TopicActivity activity;

    TopicManageClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logStat("帖子详情页管理帖子");
        activity.showMoreMenu();
    }
}
