/*
 * Rereads one topic from TopicDao by id and pushes its current zan list, zan count, zanable and
 * favoriteable flags into every tab's data source. The whole topic is replaced only when it is
 * editable.
 */
package cn.callalin.android.community.activity;

import cn.callalin.android.community.controller.TopicListDataSource;
import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.TopicData;

class RefreshTopicStatusTask implements Runnable {

    final TopicListActivity activity;
    final long topicId;

    RefreshTopicStatusTask(TopicListActivity activity, long topicId) {
        this.activity = activity;
        this.topicId = topicId;
    }

    @Override
    public void run() {
        TopicData topic = TopicData.fromEntity(TopicDao.getInstance().getByTopicIdOnly(topicId));
        // When fromEntity yields null, no data source is touched.
        if (topic != null) {
            // Every fetcher receives the update, so the topic shows the same state in whichever
            // tab lists it.
            for (TopicListDataSource fetcher : activity.topicFetchers) {
                fetcher.updateZan(topicId, topic.getZanList(), topic.getZanCount(), topic.isZanable());
                fetcher.updateFavorite(topicId, topic.isFavoriteable());
                if (topic.isEditable()) {
                    fetcher.updateTopic(topic);
                }
            }
        }
    }
}
