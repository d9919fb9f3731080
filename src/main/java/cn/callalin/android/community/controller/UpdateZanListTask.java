/*
 * Replaces a jinghua topic's zan list, zan count and zanable flag on the listed JingHuaData, and
 * stores the list through JingHuaDao.addZan. It then passes a NotifyAdapterRunnable to
 * AppConfig.post.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.JingHuaDao;
import cn.callalin.android.community.db.data.JingHuaData;
import cn.callalin.android.core.config.AppConfig;

import java.util.List;

class UpdateZanListTask implements Runnable {
    final JinghuaListController controller;
    final long topicId;
    /**
     * Raw list of the ZanRecordEntity items handed in by JinghuaListController.updateZanState.
     */
    final List zanList;
    final int zanCount;
    final boolean zanable;

    UpdateZanListTask(JinghuaListController controller, long topicId, List zanList, int zanCount, boolean zanable) {
        this.controller = controller;
        this.topicId = topicId;
        this.zanList = zanList;
        this.zanCount = zanCount;
        this.zanable = zanable;
    }

    @Override
    public void run() {
        try {
            // The lookup goes through the static JinghuaListController.findTopic accessor. Null
            // means the topic is not shown, so nothing is changed or saved.
            JingHuaData tmpTopicData = JinghuaListController.findTopic(this.controller, this.topicId);
            if (tmpTopicData != null) {
                tmpTopicData.setZanList(this.zanList);
                tmpTopicData.setZanCount(this.zanCount);
                tmpTopicData.setZanable(this.zanable);
                JingHuaDao.getInstance().addZan(this.topicId, this.zanList);
            }
            // The refresh is posted even when the topic was not found, unlike the topic-list
            // tasks, which skip it.
            AppConfig.post(new NotifyAdapterRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
