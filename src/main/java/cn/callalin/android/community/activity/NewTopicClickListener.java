/*
 * Handles the new-topic button. It records a tracking event, then, only if the user is logged in,
 * opens EditTopicActivity with type 0, the board's id and name, and the board's topic-type list.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.community.controller.BoardListController;
import cn.callalin.android.community.util.CommunityUtils;

import java.util.ArrayList;

class NewTopicClickListener implements View.OnClickListener {
    final TopicListActivity activity;

    NewTopicClickListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.trackEvent("发帖");

        if (CommunityUtils.checkLoggedIn()) {
            Intent intent = new Intent(activity, EditTopicActivity.class);
            intent.putExtra("type", 0);
            // Reads activity.board, which LoadBoardTask fills in. The board id and name come from
            // that same object.
            intent.putExtra("board_id", activity.board.getBoardId());
            intent.putExtra("board_name", activity.board.getName());

            // Copies the type list from BoardListController.toBoardData into an ArrayList, which
            // putParcelableArrayListExtra requires.
            ArrayList topicTypeList = new ArrayList<>();
            topicTypeList.addAll(BoardListController.toBoardData(activity.board).getTypeList());
            intent.putParcelableArrayListExtra("topic_labels", topicTypeList);
            activity.startActivity(intent);
        }
    }
}
