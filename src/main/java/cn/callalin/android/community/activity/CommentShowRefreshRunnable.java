package cn.callalin.android.community.activity;

import android.view.View;

import cn.callalin.android.community.ViewIds;

/**
 * After a reload of the comment screen: the refresh icon comes back in place of the spinner.
 */
class CommentShowRefreshRunnable implements Runnable {
    final CommentActivity activity;

    CommentShowRefreshRunnable(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(ViewIds.refresh_image).setVisibility(View.VISIBLE);
        activity.findViewById(ViewIds.refresh_list_progress).setVisibility(View.GONE);
    }
}
