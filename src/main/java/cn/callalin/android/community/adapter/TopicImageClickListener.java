/*
 * Handles onEmptyImageClick from a topic image grid by opening TopicActivity for the topic at the
 * position held in the grid's tag. It starts the activity for a result with request code 112521.
 */
package cn.callalin.android.community.adapter;

import android.content.Intent;

import cn.callalin.android.community.activity.TopicActivity;
import cn.callalin.android.community.db.data.TopicSummaryData;
import cn.callalin.android.community.view.OnEmptyImageClickListener;
import cn.callalin.android.community.view.TopicImageGridView;
import cn.callalin.android.core.config.AppConfig;

class TopicImageClickListener implements OnEmptyImageClickListener {

    final TopicListAdapter<?> outer;

    TopicImageClickListener(TopicListAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onEmptyImageClick(TopicImageGridView view) {
        // The tag must be a position that is valid in outer.items; a null tag ignores the click.
        Integer tag = (Integer) view.getTag();
        if (tag != null) {
            Intent intent = new Intent(AppConfig.currentActivity, TopicActivity.class);
            intent.putExtra("topicId", outer.items.get(tag).getTopicId());
            AppConfig.currentActivity.startActivityForResult(intent, 112521);
        }
    }

}
