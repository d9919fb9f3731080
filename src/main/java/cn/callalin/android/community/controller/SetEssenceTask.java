/*
 * Sets the essence flag of a topic shown in the list, both on its TopicData and through
 * TopicDao.setJinghua, then posts an EssenceNotifyTask to redraw.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.config.AppConfig;

class SetEssenceTask implements Runnable {
    final TopicListDataSource controller;
    final long topicId;
    final boolean essence;

    SetEssenceTask(TopicListDataSource controller, long topicId, boolean essence) {
        this.controller = controller;
        this.topicId = topicId;
        this.essence = essence;
    }

    @Override
    public void run() {
        try {
            TopicData data = controller.findTopicById(topicId);
            // TopicDao is written only when the topic is present in the adapter; otherwise nothing
            // changes anywhere.
            if (data != null) {
                data.setJinghua(essence);
                TopicDao.getInstance().setJinghua(topicId, essence);
                AppConfig.post(new EssenceNotifyTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
