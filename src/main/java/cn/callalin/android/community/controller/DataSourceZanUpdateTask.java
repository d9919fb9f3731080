/*
 * Replaces the zan list, zan count and zanable flag of a topic shown in the list, in memory only,
 * then posts a ZanNotifyTask so the adapter redraws.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.core.config.AppConfig;

import java.util.List;

class DataSourceZanUpdateTask implements Runnable {
    final TopicListDataSource controller;
    final long topicId;
    /**
     * Raw List handed straight to setZanList; TopicListDataSource.updateZan passes a List of
     * ZanRecordEntity.
     */
    final List zanList;
    final int zanCount;
    final boolean zanable;

    DataSourceZanUpdateTask(TopicListDataSource controller, long topicId, List zanList, int zanCount, boolean zanable) {
        this.controller = controller;
        this.topicId = topicId;
        this.zanList = zanList;
        this.zanCount = zanCount;
        this.zanable = zanable;
    }

    @Override
    public void run() {
        try {
            TopicData data = controller.findTopicById(topicId);
            // All three values change together or not at all. A topic missing from the adapter is
            // skipped, and no database write happens on either path.
            if (data != null) {
                data.setZanList(zanList);
                data.setZanCount(zanCount);
                data.setZanable(zanable);
                AppConfig.post(new ZanNotifyTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
