/*
 * Copies edited fields from a passed topic onto the matching item in the TopicListController
 * adapter. It then saves the passed topic through TopicDao.updateFromData and passes an adapter
 * refresh to AppConfig.post.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.config.AppConfig;

class TopicUpdateTask implements Runnable {
    final TopicListController controller;
    final TopicData topic;

    TopicUpdateTask(TopicListController controller, TopicData topic) {
        this.controller = controller;
        this.topic = topic;
    }

    @Override
    public void run() {
        try {
            TopicData tmpTopicData = this.controller.findTopic(this.topic.getTopicId());
            // Only the title, summary, content, meitu, jinghua, label name and image list are
            // copied. Every other field of the listed item keeps its current value.
            if (tmpTopicData != null) {
                tmpTopicData.setTitle(topic.getTitle());
                tmpTopicData.setSummary(topic.getSummary());
                tmpTopicData.setContent(topic.getContent());
                tmpTopicData.setMeitu(topic.isMeitu());
                tmpTopicData.setJinghua(topic.isJinghua());


                tmpTopicData.setLabelName(topic.getLabelName());
                tmpTopicData.setImageList(topic.getImageList());

                // The database write uses the passed topic, not the listed item, and happens only
                // when the topic is listed.
                TopicDao.getInstance().updateFromData(this.topic);
                AppConfig.post(new NotifyAdapterAfterUpdateTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
