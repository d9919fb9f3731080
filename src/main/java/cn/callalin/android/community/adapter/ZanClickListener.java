/*
 * Handles a tap on a topic row's like panel. If the topic at the tagged position has any likes, it
 * opens ZanListActivity with the like count and topicId. If there are none, it logs a like event
 * and, for a logged-in user only, sends a like request through the adapter.
 */
package cn.callalin.android.community.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.community.activity.ZanListActivity;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.db.data.TopicSummaryData;
import cn.callalin.android.core.config.AppConfig;

class ZanClickListener implements View.OnClickListener {

    final TopicListAdapter owner;

    ZanClickListener(TopicListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Integer position = (Integer) v.getTag();
        if (position != null) {
            TopicSummaryData topic = (TopicSummaryData) owner.items.get(position);
            if (topic.getZanCount() > 0) {
                // 查看赞过的人列表
                Intent intent = new Intent(AppConfig.currentActivity, ZanListActivity.class);
                intent.putExtra("zanCount", topic.getZanCount());
                intent.putExtra("topicId", topic.getTopicId());
                AppConfig.currentActivity.startActivity(intent);
                owner.trackEvent("帖子查看赞过的人");
            } else {
                // Logged before the login check, so the event is counted even when no request is
                // sent.
                owner.trackEvent("帖子点赞");
                // 点赞
                if (CommunityUtils.checkLoggedIn()) {
                    owner.sendZanRequest(topic);
                }
            }
        }
    }

}
