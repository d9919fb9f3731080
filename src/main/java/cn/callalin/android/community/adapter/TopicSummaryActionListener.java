/*
 * Callback for topic actions. ZanTask calls onCommentAction after adding a zan and onDeleteAction
 * after removing one.
 */
package cn.callalin.android.community.adapter;

import cn.callalin.android.community.db.data.TopicSummaryData;

public interface TopicSummaryActionListener {

    void onCommentAction(TopicSummaryData topicData);

    void onDeleteAction(TopicSummaryData topicData);

}
