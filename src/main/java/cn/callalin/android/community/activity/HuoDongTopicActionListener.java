/*
 * Routes topic actions on the activity list screen. Deletions go to every topic list controller,
 * while essence and pin changes go to the activity to refresh.
 */
package cn.callalin.android.community.activity;

import cn.callalin.android.community.controller.TopicActionListener;
import cn.callalin.android.community.controller.TopicListController;

class HuoDongTopicActionListener implements TopicActionListener {
    private final HuoDongListActivity activity;

    HuoDongTopicActionListener(final HuoDongListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void deleteTopic(long topicId) {
        TopicListController[] topicControllers = activity.topicControllers;
        // Each controller gets the id, since one topic can be listed in several tabs.
        for (TopicListController controller : topicControllers) {
            controller.deleteTopic(topicId);
        }

    }

    @Override
    public void setEssence(long topicId, boolean isEssence) {
        // Essence and pin changes use the same activity methods that HuoDongEventReceiver calls
        // for the matching broadcasts.
        activity.refreshTopicStatus(topicId, isEssence);
    }

    @Override
    public void setTop(long topicId, boolean isTop) {
        activity.updateTopicState(topicId, isTop);
    }
}
