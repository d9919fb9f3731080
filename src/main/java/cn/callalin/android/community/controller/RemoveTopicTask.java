/*
 * Removes one topic from the TopicListController adapter's items and deletes it through
 * TopicDao.deleteByTopicId, then passes an adapter refresh to AppConfig.post.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.core.config.AppConfig;

class RemoveTopicTask implements Runnable {
    final TopicListController controller;
    final long topicId;

    RemoveTopicTask(TopicListController controller, long topicId) {
        this.controller = controller;
        this.topicId = topicId;
    }

    @Override
    public void run() {
        // -1 marks "not found". The break keeps the first match, so only one entry is removed even
        // if the id repeats.
        int position = -1;
        for (int i = 0; i < this.controller.adapter.getItems().size(); i++) {
            if (this.controller.adapter.getItems().get(i).getTopicId() == this.topicId) {
                position = i;
                break;
            }
        }
        // When the topic is not listed, the list removal, the database delete and the refresh are
        // all skipped.
        if (position != -1) {
            // The list entry is removed through CommunityUtils.removeOnUiThread rather than by
            // calling remove here.
            CommunityUtils.removeOnUiThread(controller.adapter.getItems(), position);
            TopicDao.getInstance().deleteByTopicId(this.topicId);
            AppConfig.post(new NotifyAdapterAfterRemoveTask(this));
        }
    }
}
