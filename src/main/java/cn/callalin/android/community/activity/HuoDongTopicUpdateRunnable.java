/*
 * Reloads one topic from TopicDao and copies its like and favourite state into every topic list
 * controller. It also copies the topic content when the topic is editable.
 */
package cn.callalin.android.community.activity;

import cn.callalin.android.community.controller.TopicListController;
import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.TopicData;

class HuoDongTopicUpdateRunnable implements Runnable {
    private final HuoDongListActivity activity;
    private final long topicId;

    HuoDongTopicUpdateRunnable(HuoDongListActivity activity, long topicId) {
        this.activity = activity;
        this.topicId = topicId;
    }

    @Override
    public void run() {
        // The stored topic is looked up by id alone.
        TopicData topicData = TopicData.fromEntity(TopicDao.getInstance().getByTopicIdOnly(topicId));
        // When no topic data is obtained, every list is left as it is.
        if (topicData != null) {
            TopicListController[] topicControllers = activity.topicControllers;
            for (TopicListController controller : topicControllers) {
                controller.updateZanState(topicId,
                        topicData.getZanList(),
                        topicData.getZanCount(),
                        topicData.isZanable());
                controller.setFavoriteState(topicId,
                        topicData.isFavoriteable());
                // updateTopic runs only for editable topics, while like and favourite state is
                // pushed for every topic found.
                if (topicData.isEditable()) {
                    controller.updateTopic(topicData);
                }
            }
        }
    }
}
