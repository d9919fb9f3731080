/*
 * Sets or clears the zhiding flag on one topic. It updates the in-memory TopicData found in the
 * list, writes the same flag with TopicDao.setTop, and then posts TopicTopNotifier to redraw.
 * Topics that are not in the list are skipped, and exceptions are printed and swallowed.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.config.AppConfig;

class TopicTopTask implements Runnable {
    final TopicListDataSource dataSource;
    final long topicId;
    final boolean top;

    TopicTopTask(TopicListDataSource dataSource, long topicId, boolean top) {
        this.dataSource = dataSource;
        this.topicId = topicId;
        this.top = top;
    }

    @Override
    public void run() {
        try {
            TopicData topic = this.dataSource.findTopicById(this.topicId);
            if (topic != null) {
                topic.setZhiding(this.top);
                TopicDao.getInstance().setTop(this.topicId, this.top);
                AppConfig.post(new TopicTopNotifier(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
