/*
 * Handles a tap on one board in the quick-post board chooser. It logs a stats event, opens
 * EditTopicActivity with the board's id, name and label list, and then dismisses the chooser
 * dialog that the adapter shares.
 */
package cn.callalin.android.community.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.community.activity.EditTopicActivity;
import cn.callalin.android.community.db.data.BoardData;
import cn.callalin.android.core.utils.StatHelper;

import java.util.ArrayList;

class BoardChoiceClickListener implements View.OnClickListener {

    final BoardChoiceListAdapter outer;
    final BoardData board;

    BoardChoiceClickListener(BoardChoiceListAdapter outer, BoardData board) {
        this.outer = outer;
        this.board = board;
    }

    @Override
    public void onClick(View v) {
        StatHelper.trackEvent(outer.activity, "community3", "#社区首页# 社区首页快捷发帖选择发帖论坛 " + board.getName());
        Intent intent = new Intent(outer.activity, EditTopicActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("board_id", board.getBoardId());
        intent.putExtra("board_name", board.getName());
        // The board's type list is copied into a new ArrayList because putParcelableArrayListExtra
        // accepts only an ArrayList.
        ArrayList labels = new ArrayList();
        labels.addAll(board.getTypeList());
        intent.putParcelableArrayListExtra("topic_labels", labels);
        outer.activity.startActivity(intent);
        // Slot 0 of the shared array is read at click time, so the listener sees a dialog stored
        // after the adapter was built. A null slot is skipped.
        if (outer.dialogs[0] != null) {
            outer.dialogs[0].dismiss();
        }
    }

}
