package cn.callalin.android.community.adapter;

import android.view.View;

import cn.callalin.android.community.db.data.TopicSummaryData;

/**
 * The manage button of a topic row (shown to moderators): hands the row's topic to the owner,
 * which opens the moderation popup.
 */
class ManageClickListener implements View.OnClickListener {
    final TopicListAdapter owner;

    ManageClickListener(TopicListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Integer position = (Integer) v.getTag();
        if (position != null) {
            TopicSummaryData topic = (TopicSummaryData) owner.items.get(position.intValue());
            owner.commentHandler.onTopicAction(topic);
        }
    }
}
