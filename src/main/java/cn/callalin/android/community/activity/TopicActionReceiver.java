/*
 * Routes five broadcast actions to TopicListActivity. A sent topic reloads tabs 1 and 3 and jumps
 * to tab 1. A reply refreshes the topic in every tab, and a delete hides it in every tab. Essence
 * and zhiding changes go to the activity's setTopicEssence and updateTopicZan.
 */
package cn.callalin.android.community.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.community.controller.TopicListDataSource;

class TopicActionReceiver extends BroadcastReceiver {

    final TopicListActivity activity;
    /**
     * Holds the id of the last sent topic handled, so a repeated send broadcast for the same id is
     * acted on once.
     */
    private long lastTopicId = -1;

    TopicActionReceiver(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cn.callalin.android.community.ACTION_SEND_OK".equals(intent.getAction())) {
            long topicId = intent.getLongExtra("topicId", -1);
            // Example: two broadcasts for topic 42 in a row run the reload only for the first.
            // Because the field starts at -1, a broadcast without the topicId extra (default -1)
            // is ignored until another id has been seen.
            if (lastTopicId != topicId) {
                lastTopicId = topicId;
                // The direction is set to Newer before each reloadTopics so that the new topic is
                // fetched. Only fetchers 1 and 3 are reloaded.
                activity.topicFetchers[1].setFetchDirection(FetchMoreDirection.Newer);
                activity.topicFetchers[1].reloadTopics();
                activity.topicFetchers[3].setFetchDirection(FetchMoreDirection.Newer);
                activity.topicFetchers[3].reloadTopics();
                activity.headerView.hide();
                // The header is hidden and the pager moves to page 1, the tab reloaded first.
                activity.viewPager.setCurrentItem(1);
            }
        } else if ("cn.callalin.android.community.ACTION_SEND_REPLY_OK".equals(intent.getAction())) {
            // This action reads the "topic_id" key, while the other actions read "topicId".
            long topicId = intent.getLongExtra("topic_id", -1);
            for (TopicListDataSource ds : activity.topicFetchers) {
                ds.refreshTopic(topicId);
            }
        } else if ("action_delete_comment".equals(intent.getAction())) {
            long topicId = intent.getLongExtra("topicId", -1);
            for (TopicListDataSource ds : activity.topicFetchers) {
                ds.hideTopic(topicId);
            }
        } else if ("action_change_jinghua".equals(intent.getAction())) {
            long topicId = intent.getLongExtra("topicId", -1);
            boolean isEssence = intent.getBooleanExtra("jinghua", false);
            activity.setTopicEssence(topicId, isEssence);
        } else if ("action_change_zhiding".equals(intent.getAction())) {
            long topicId = intent.getLongExtra("topicId", -1);
            boolean isTop = intent.getBooleanExtra("zhiding", false);
            // The zhiding flag is passed as the second argument of updateTopicZan.
            activity.updateTopicZan(topicId,isTop);
        }
    }

}
