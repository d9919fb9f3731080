/*
 * Sets or clears a listed topic's zhiding flag, both on the in-memory item and through
 * TopicDao.setTop, then passes an adapter refresh to AppConfig.post.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.config.AppConfig;

class SetZhidingTask implements Runnable {
    final TopicListController controller;
    final long topicId;
    final boolean zhiding;

    SetZhidingTask(TopicListController controller, long topicId, boolean zhiding) {
        this.controller = controller;
        this.topicId = topicId;
        this.zhiding = zhiding;
    }

    @Override
    public void run() {
        try {
            TopicData tmpTopicData = this.controller.findTopic(this.topicId);
            // A topic that is not listed is ignored, with no database write and no refresh.
            if (tmpTopicData != null) {
                tmpTopicData.setZhiding(this.zhiding);
                TopicDao.getInstance().setTop(this.topicId, this.zhiding);
                AppConfig.post(new NotifyAdapterAfterZhidingTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
