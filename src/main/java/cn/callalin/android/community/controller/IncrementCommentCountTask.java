/*
 * Background job that raises a listed topic's comment count by one, both on the adapter's
 * in-memory item and through TopicDao. It then passes NotifyAdapterAfterIncrementTask to
 * AppConfig.post so the list is redrawn.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.config.AppConfig;

class IncrementCommentCountTask implements Runnable {
    final TopicListController controller;
    final long topicId;

    IncrementCommentCountTask(TopicListController controller, long topicId) {
        this.controller = controller;
        this.topicId = topicId;
    }

    @Override
    public void run() {
        TopicData tmpTopicData = this.controller.findTopic(this.topicId);
        // A topic that is not in the adapter is skipped entirely, so its stored count is also left
        // unchanged.
        if (tmpTopicData != null) {
            tmpTopicData.setCommentCount(tmpTopicData.getCommentCount() + 1);
            TopicDao.getInstance().increaseCommentCount(this.topicId);
            AppConfig.post(new NotifyAdapterAfterIncrementTask(this));
        }
    }
}
