/*
 * Copies an edited topic's fields onto the matching TopicData already held by the list data
 * source. It then saves the edited topic through TopicDao and posts TopicUpdateNotifier so the
 * adapter redraws. Any exception is printed and swallowed, so the caller hears nothing of a
 * failure.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.config.AppConfig;

class DataSourceTopicUpdateTask implements Runnable {
    final TopicData topic;
    final TopicListDataSource dataSource;

    DataSourceTopicUpdateTask(TopicListDataSource dataSource, TopicData topic) {
        this.dataSource = dataSource;
        this.topic = topic;
    }

    @Override
    public void run() {
        try {
            // The lookup uses the edited topic's id; if that topic is no longer in the list, both
            // the database write and the redraw are skipped.
            TopicData currentTopic = this.dataSource.findTopicById(this.topic.getTopicId());
            if (currentTopic != null) {
                currentTopic.setTitle(this.topic.getTitle());
                currentTopic.setSummary(this.topic.getSummary());
                currentTopic.setContent(this.topic.getContent());
                currentTopic.setMeitu(this.topic.isMeitu());
                currentTopic.setJinghua(this.topic.isJinghua());
                currentTopic.setLabelName(this.topic.getLabelName());
                // Only the seven fields above are copied, so every other field of the listed topic
                // keeps its current in-memory value.
                currentTopic.setImageList(this.topic.getImageList());
                TopicDao.getInstance().updateFromData(this.topic);
                AppConfig.post(new TopicUpdateNotifier(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
