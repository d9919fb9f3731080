/*
 * Sets or clears a topic's essence flag. It finds the topic among the adapter's rows, changes that
 * row object, writes the flag through TopicDao, and then posts EssenceUiTask so the list redraws.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.TopicDao;
import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.config.AppConfig;

class EssenceTask implements Runnable {

    final TopicListController owner;
    final long topicId;
    final boolean essence;

    EssenceTask(TopicListController owner, long topicId, boolean essence) {
        this.owner = owner;
        this.topicId = topicId;
        this.essence = essence;
    }

    @Override
    public void run() {
        try {
            TopicData topicData = owner.findTopic(topicId);
            // If the id matches no adapter row, nothing happens, and the database is not updated
            // either; any exception is printed and swallowed.
            if(topicData != null) {
                topicData.setJinghua(essence);
                TopicDao.getInstance().setJinghua(topicId, essence);
                AppConfig.post(new EssenceUiTask(this));
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
