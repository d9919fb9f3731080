/*
 * Adds or cancels a zan on one topic. The change is sent to the data source's API first. Only when
 * the API returns a ZanRecordEntity does the task adjust the in-memory TopicData (count, zanable
 * flag, zan list) and the stored zan summary. Exceptions are printed and swallowed.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.TopicData;
import cn.callalin.android.community.db.data.TopicSummaryData;
import cn.callalin.android.community.db.entity.ZanRecordEntity;
import cn.callalin.android.core.config.AppConfig;

class DataSourceZanToggleTask implements Runnable {
    final TopicListDataSource dataSource;
    final boolean zan;
    final long topicId;

    DataSourceZanToggleTask(TopicListDataSource dataSource, long topicId, boolean zan) {
        this.dataSource = dataSource;
        this.topicId = topicId;
        this.zan = zan;
    }

    @Override
    public void run() {
        try {
            TopicData currentTopic = this.dataSource.findTopicById(this.topicId);

            // A true zan means add and false means cancel; in both branches a null entity from the
            // API leaves the topic unchanged.
            if (this.zan) {
                ZanRecordEntity entity = this.dataSource.topicListApi.addZan(currentTopic.getTopicId());
                if (entity != null) {
                    currentTopic.setZanCount(currentTopic.getZanCount() + 1);
                    // The zanable flag is flipped rather than set, so its value depends on the
                    // state it had before the toggle.
                    currentTopic.setZanable(!currentTopic.isZanable());
                    currentTopic.getZanList().add(entity);
                    // The cast assumes that the listed TopicData is a TopicSummaryData instance.
                    this.dataSource.saveZanSummary((TopicSummaryData) currentTopic);
                }
            } else {
                ZanRecordEntity entity = this.dataSource.topicListApi.removeZan(currentTopic.getTopicId());
                if (entity != null) {
                    // Math.max keeps the count from going negative, so a count of 0 stays at 0
                    // after a cancel.
                    currentTopic.setZanCount(Math.max(currentTopic.getZanCount() - 1, 0));
                    currentTopic.setZanable(!currentTopic.isZanable());
                    currentTopic.getZanList().remove(entity);
                    this.dataSource.removeZanSummary(currentTopic);
                }
            }
            // The notifier is posted outside the success checks, so the adapter redraws even when
            // the API returned null.
            AppConfig.post(new ZanToggleNotifier(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
