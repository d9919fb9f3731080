/*
 * Adds or removes a zan on a topic through the controller's queryApi. Only a non-null returned
 * record causes the listed item's count, zanable flag and zan list to change and the list to be
 * persisted via saveZanList or removeZanList. An adapter refresh is then posted.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.community.db.entity.ZanRecordEntity;
import cn.callalin.android.core.config.AppConfig;

class ZanTask implements Runnable {
    final TopicListController controller;
    final long topicId;
    final boolean zan;

    ZanTask(TopicListController controller, long topicId, boolean zan) {
        this.controller = controller;
        this.topicId = topicId;
        this.zan = zan;
    }

    @Override
    public void run() {
        try {
            TopicData tmpTopicData = this.controller.findTopic(this.topicId);
            if (this.zan) {
                ZanRecordEntity zanRecordEntity = this.controller.queryApi.addZan(tmpTopicData.getTopicId());
                // A null record means nothing changed, and the item is left alone, though the
                // refresh is still posted.
                if (zanRecordEntity != null) {
                    tmpTopicData.setZanCount(tmpTopicData.getZanCount() + 1);
                    // The count rises by one. zanable is flipped rather than assigned, so it
                    // depends on the item already showing the opposite state.
                    tmpTopicData.setZanable(!tmpTopicData.isZanable());
                    tmpTopicData.getZanList().add(zanRecordEntity);
                    this.controller.saveZanList(tmpTopicData);
                }
            } else {
                ZanRecordEntity zanRecordEntity = this.controller.queryApi.removeZan(tmpTopicData.getTopicId());
                if (zanRecordEntity != null) {
                    // The count is clamped at zero, so 0 stays 0 instead of becoming -1.
                    tmpTopicData.setZanCount(Math.max(tmpTopicData.getZanCount() - 1, 0));
                    tmpTopicData.setZanable(!tmpTopicData.isZanable());
                    // List.remove(Object) matches entries by equals, so the entry is dropped only
                    // if ZanRecordEntity equality matches the record the API returned.
                    tmpTopicData.getZanList().remove(zanRecordEntity);
                    this.controller.removeZanList(tmpTopicData);
                }
            }
            AppConfig.post(new NotifyAdapterAfterZanTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
