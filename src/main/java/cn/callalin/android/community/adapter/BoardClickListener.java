/*
 * Handles a tap on a board in the community list. It logs a stats event and opens
 * TopicListActivity for that board. It then marks the board read, both in memory and through
 * BoardDao, and refreshes the adapter.
 */
package cn.callalin.android.community.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.community.activity.TopicListActivity;
import cn.callalin.android.community.db.BoardDao;
import cn.callalin.android.community.db.data.BoardData;
import cn.callalin.android.core.utils.StatHelper;

import java.util.Date;

class BoardClickListener implements View.OnClickListener {

    final BoardListAdapter outer;
    final BoardData board;

    BoardClickListener(BoardListAdapter outer, BoardData board) {
        this.outer = outer;
        this.board = board;
    }

    @Override
    public void onClick(View view) {
        StatHelper.trackEvent(outer.context, "community3", "#驾考社区# 驾考社区页点击 " + board.getBoardEntity().getName());
        Intent intent = new Intent(outer.context, TopicListActivity.class);
        // Android requires this flag when startActivity is called from a Context that is not an
        // Activity, so the start works whatever outer.context is.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("boardId", board.getBoardId());
        outer.context.startActivity(intent);
        board.setLastReadTime(new Date());
        BoardDao.getInstance().markRead(board.getBoardId());
        // Rows are redrawn only after the in-memory read time has been updated.
        outer.notifyDataSetChanged();
    }

}
