/*
 * Callback receiving a TopicSummaryData when its zan state changes or when a topic action happens.
 */
package cn.callalin.android.community.adapter;

import cn.callalin.android.community.db.data.TopicSummaryData;

public interface TopicSummaryListener {

    void onZanChanged(TopicSummaryData topicData);

    void onTopicAction(TopicSummaryData topicData);

}
