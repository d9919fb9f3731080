/*
 * Finds a topic by id among the list adapter's items and removes it through
 * CommunityUtils.removeOnUiThread. It then deletes the topic with TopicDao.deleteByTopicId and
 * posts TopicRemoveNotifier to redraw the list.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.core.config.AppConfig;

class TopicRemoveTask implements Runnable {
    final long topicId;
    final TopicListDataSource dataSource;

    TopicRemoveTask(TopicListDataSource dataSource, long topicId) {
        this.dataSource = dataSource;
        this.topicId = topicId;
    }

    @Override
    public void run() {
        // The scan stops at the first matching id; if the index stays at -1, nothing is removed
        // from the list or the database and nothing is posted.
        int deletedIndex = -1;
        int i = 0;
        while (i < this.dataSource.adapter.getItems().size()) {
            if (this.dataSource.adapter.getItems().get(i).getTopicId() == this.topicId) {
                deletedIndex = i;
                break;
            } else {
                i++;
            }
        }
        if (deletedIndex != -1) {
            CommunityUtils.removeOnUiThread(dataSource.adapter.getItems(), deletedIndex);
            TopicDao.getInstance().deleteByTopicId(this.topicId);
            AppConfig.post(new TopicRemoveNotifier(this));
        }
    }
}
