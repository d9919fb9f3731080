/*
 * Toggles a zan on a topic: addZan runs when the topic is zanable, otherwise removeZan. A non-null
 * record updates the count, flips the flag, edits the zan list and notifies the adapter's
 * actionHandler. The adapter is then redrawn through AppConfig.post, unless an exception was
 * thrown.
 */
package cn.callalin.android.community.adapter;

import cn.callalin.android.community.db.data.TopicSummaryData;
import cn.callalin.android.community.db.entity.ZanRecordEntity;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;

class ZanTask implements Runnable {

    final TopicListAdapter outer;
    final TopicSummaryData topicData;

    ZanTask(TopicListAdapter outer, TopicSummaryData topicData) {
        this.outer = outer;
        this.topicData = topicData;
    }

    @Override
    public void run() {
        try {
            if (topicData.isZanable()) {
                ZanRecordEntity data = outer.api.addZan(topicData.getTopicId());
                if (data != null) {
                    topicData.setZanCount(topicData.getZanCount() + 1);
                    topicData.setZanable(!topicData.isZanable());
                    // The new record goes to the front of the zan list.
                    topicData.getZanList().add(0, data);

                    outer.actionHandler.onCommentAction(topicData);
                } else {
                    StringUtils.showToast("网络连接失败！");
                }
            } else {
                ZanRecordEntity data = outer.api.removeZan(topicData.getTopicId());
                if (data != null) {
                    // The count stops at zero: a count of 0 stays 0 instead of becoming -1.
                    topicData.setZanCount(Math.max(topicData.getZanCount() - 1, 0));
                    topicData.setZanable(!topicData.isZanable());
                    // Removal matches by equals against the returned record; if nothing matches,
                    // the list is left unchanged.
                    topicData.getZanList().remove(data);

                    outer.actionHandler.onDeleteAction(topicData);
                } else {
                    StringUtils.showToast("网络连接失败！");
                }
            }
            // This also runs after a null result, so the row redraws with unchanged data.
            AppConfig.post(new NotifyAdapterRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            StringUtils.showToast("网络连接失败！");
        }
    }

}
