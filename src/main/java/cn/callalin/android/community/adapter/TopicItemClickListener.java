/*
 * Opens TopicActivity for the topic whose position is in the tapped view's tag, passing that
 * topic's topicId. It starts the activity for a result from AppConfig.currentActivity, so the
 * result returns to that activity under the given request code.
 */
package cn.callalin.android.community.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.community.activity.TopicActivity;
import cn.callalin.android.community.db.data.TopicSummaryData;
import cn.callalin.android.core.config.AppConfig;

class TopicItemClickListener implements View.OnClickListener {
    final TopicListAdapter owner;

    TopicItemClickListener(TopicListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Integer position = (Integer) v.getTag();
        if (position != null) {
            TopicSummaryData topic = (TopicSummaryData) owner.items.get(position.intValue());
            Intent intent = new Intent(AppConfig.currentActivity, TopicActivity.class);
            intent.putExtra("topicId", topic.getTopicId());
            AppConfig.currentActivity.startActivityForResult(intent, 112521);
        }
    }

}
