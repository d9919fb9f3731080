/*
 * Adapts TopicActionListener callbacks to TopicListActivity. A deletion is passed to every tab's
 * data source, while essence and top changes go to the activity's setTopicEssence and
 * updateTopicZan methods.
 */
package cn.callalin.android.community.activity;

import cn.callalin.android.community.controller.TopicActionListener;
import cn.callalin.android.community.controller.TopicListDataSource;

class TopicEventListener implements TopicActionListener {

    final TopicListActivity activity;

    TopicEventListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void deleteTopic(long topicId) {
        // Each fetcher is told, so the topic is removed from every tab that lists it.
        for (TopicListDataSource ds : activity.topicFetchers) {
            ds.onTopicDeleted(topicId);
        }
    }

    @Override
    public void setEssence(long topicId, boolean isEssence) {
        activity.setTopicEssence(topicId, isEssence);
    }

    @Override
    public void setTop(long topicId, boolean isTop) {
        // The top flag is delivered through updateTopicZan.
        activity.updateTopicZan(topicId, isTop);
    }
}
