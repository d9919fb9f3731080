/*
 * Fetches board information for activity.boardId through BoardApi and stores it in activity.board.
 * A non-null result posts BoardLoadedTask through AppConfig.post to build the screen. A null
 * result or any exception shows the same failure toast.
 */
package cn.callalin.android.community.activity;

import cn.callalin.android.community.api.BoardApi;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.ui.UiHelper;

class LoadBoardTask implements Runnable {
    final TopicListActivity activity;

    LoadBoardTask(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            BoardApi api = new BoardApi();
            // The field is assigned before BoardLoadedTask is posted, so the board is already set
            // when that task runs.
            activity.board = api.getBoardInfo(activity.boardId);
            if (activity.board != null) {
                AppConfig.post(new BoardLoadedTask(this));
            } else {
                UiHelper.showToast("获取板块信息失败");
            }
        } catch (Exception e) {
            UiHelper.showToast("获取板块信息失败");
            // The stack trace is printed after the toast; the board stays as it was left by the
            // failed assignment, or unchanged if getBoardInfo threw.
            e.printStackTrace();
        }
    }
}
