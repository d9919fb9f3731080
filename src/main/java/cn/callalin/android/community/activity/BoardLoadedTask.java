/*
 * Runs after LoadBoardTask has stored a non-null board: it builds the activity content, hides the
 * iv_yaoming view and reveals the refresh layout.
 */
package cn.callalin.android.community.activity;

import android.view.View;

import cn.callalin.android.community.ViewIds;

class BoardLoadedTask implements Runnable {

    final LoadBoardTask loadTask;

    BoardLoadedTask(LoadBoardTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        // The content is built before the layout becomes visible, so the layout is not shown
        // empty.
        loadTask.activity.initContent();
        loadTask.activity.findViewById(ViewIds.iv_yaoming).setVisibility(View.GONE);
        loadTask.activity.refreshLayout.setVisibility(View.VISIBLE);
    }
}
