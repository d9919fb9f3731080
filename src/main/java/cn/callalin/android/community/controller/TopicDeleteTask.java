/*
 * Finds a topic by id among the list adapter's items and removes it through
 * CommunityUtils.removeOnUiThread. It then deletes the topic with TopicDao.deleteTopicInTab2 and
 * posts TopicDeleteNotifier to redraw the list.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.core.config.AppConfig;

class TopicDeleteTask implements Runnable {
    final long topicId;
    final TopicListDataSource dataSource;

    TopicDeleteTask(TopicListDataSource dataSource, long topicId) {
        this.dataSource = dataSource;
        this.topicId = topicId;
    }

    @Override
    public void run() {
        // The linear scan stops at the first match. For items with ids 5, 9 and 12 and a topicId
        // of 9, the index is 1. An index left at -1 means the topic is not listed, and then the
        // database is left untouched too.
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
            // The adapter's list is only changed on the UI thread, before the notifier runs.
            CommunityUtils.removeOnUiThread(dataSource.adapter.getItems(), deletedIndex);
            TopicDao.getInstance().deleteTopicInTab2(this.topicId);
            AppConfig.post(new TopicDeleteNotifier(this));
        }
    }
}
