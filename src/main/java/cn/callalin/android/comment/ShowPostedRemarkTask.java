/*
 * Hides the loading layout, then passes the loaded page to the activity's onRemarksLoaded; the
 * page is null when PostRemarkCallback reported an error.
 */
package cn.callalin.android.comment;

import android.view.View;

import cn.callalin.android.comment.entity.CommentPageData;

class ShowPostedRemarkTask implements Runnable {
    final PostRemarkCallback callback;
    final CommentPageData entity;

    ShowPostedRemarkTask(PostRemarkCallback callback, CommentPageData entity) {
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public void run() {
        callback.task.activity.loadingLayout.setVisibility(View.GONE);
        callback.task.activity.onRemarksLoaded(entity);
    }
}
