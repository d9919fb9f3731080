/*
 * Click handler that opens EditTopicActivity on TopicActivity's current topic, passing its id with
 * type 1 and the board it should be filed under.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;
import android.view.View;

class EditTopicClickListener implements View.OnClickListener {
    final TopicActivity activity;

    EditTopicClickListener(TopicActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EditTopicActivity.class);
        intent.putExtra("topic_id", activity.topicId);
        intent.putExtra("type", 1);
        // A positive activity id takes precedence: the activity's name and id go out as board_name
        // and board_id in place of the topic's own board.
        if(activity.topicData.getTopicEntity().getActivityId() > 0){
            intent.putExtra("board_name", activity.topicData.getTopicEntity().getActivityName());
            intent.putExtra("board_id", activity.topicData.getTopicEntity().getActivityId());
        } else {
            intent.putExtra("board_name", activity.topicData.getTopicEntity().getBoardName());
            intent.putExtra("board_id", activity.topicData.getTopicEntity().getBoardId());
        }
        activity.startActivity(intent);
    }
}
