/*
 * Lowers one topic's comment count by one. It changes the in-memory TopicData held by the list
 * data source, then TopicDao, and then posts a notifier so the adapter redraws.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.config.AppConfig;

class CommentCountDecrementTask implements Runnable {
    final TopicListDataSource dataSource;
    final long topicId;

    CommentCountDecrementTask(TopicListDataSource dataSource, long topicId) {
        this.dataSource = dataSource;
        this.topicId = topicId;
    }

    @Override
    public void run() {
        TopicData topic = this.dataSource.findTopicById(this.topicId);
        // A topic that is not in the list is skipped entirely, so neither the database nor the
        // adapter is touched.
        if (topic != null) {
            topic.setCommentCount(topic.getCommentCount() - 1);
            TopicDao.getInstance().decreaseCommentCount(this.topicId);
            AppConfig.post(new CommentCountDecrementNotifier(this));
        }
    }
}
