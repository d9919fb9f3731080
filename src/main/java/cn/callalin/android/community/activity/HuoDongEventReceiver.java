/*
 * Applies community broadcasts to the activity topic lists. A new topic reloads tabs 1 and 3 from
 * the newest end and marks the activity joined; a reply marks the topic read in every list.
 * Delete, essence and pin events are forwarded to the controllers or the activity. lastTopicId is
 * the only state it keeps.
 */
package cn.callalin.android.community.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.community.controller.TopicListController;

class HuoDongEventReceiver extends BroadcastReceiver {
    private final HuoDongListActivity activity;

    HuoDongEventReceiver(HuoDongListActivity activity) {
        this.activity = activity;
    }

    /**
     * Remembers the last new-topic id handled, so a repeated ACTION_SEND_OK broadcast for the same
     * topic does not reload the lists twice.
     */
    private long lastTopicId = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cn.callalin.android.community.ACTION_SEND_OK".equals(intent.getAction())) {
            long topicId = intent.getLongExtra("topicId", -1);
            // A broadcast without topicId yields -1, which equals the starting value and is
            // therefore skipped until another id has been seen.
            if (lastTopicId != topicId) {
                lastTopicId = topicId;
                // Direction must be Newer before loadMore so the fetch pulls topics posted after
                // those loaded; the pager then moves to tab 1.
                activity.topicControllers[1].setDirection(FetchMoreDirection.Newer);
                activity.topicControllers[1].loadMore();
                activity.topicControllers[3].setDirection(FetchMoreDirection.Newer);
                activity.topicControllers[3].loadMore();
                activity.topicPager.setCurrentItem(1);
                activity.headController.markJoined(activity.activityId);
            }
        } else if ("cn.callalin.android.community.ACTION_SEND_REPLY_OK".equals(intent.getAction())) {
            long topicId = intent.getLongExtra("topic_id", -1);
            // Every controller gets the call, each left to find the id in its own list.
            for (TopicListController controller : activity.topicControllers) {
                controller.markRead(topicId);
            }
        }else if("action_delete_comment".equals(intent.getAction())){
            long topicId = intent.getLongExtra("topicId", -1);
            for (TopicListController controller : activity.topicControllers) {
                controller.reportTopic(topicId);
            }
        }
        else if("action_change_jinghua".equals(intent.getAction())){
            long topicId = intent.getLongExtra("topicId", -1);
            // A missing flag defaults to false, so a broadcast without "jinghua" clears the
            // essence state.
            boolean isJinghua = intent.getBooleanExtra("jinghua",false);
            activity.refreshTopicStatus(topicId,isJinghua);
        }
        else if("action_change_zhiding".equals(intent.getAction())){
            long topicId = intent.getLongExtra("topicId", -1);
            // As with essence, a missing "zhiding" flag counts as false and unpins the topic.
            boolean isZhiding = intent.getBooleanExtra("zhiding",false);
            activity.updateTopicState(topicId,isZhiding);
        }
    }
}
