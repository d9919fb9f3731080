/*
 * Requests one page of remarks for the activity's current comment, using the comment's token,
 * topic and id plus the page, size and refresh flag fixed at construction; PostRemarkCallback
 * handles the reply.
 */
package cn.callalin.android.comment;

import cn.callalin.android.comment.api.CommentApi;

class PostRemarkTask implements Runnable {
    final RemarkActivity activity;
    final int page;
    final int pageSize;
    final boolean refresh;

    PostRemarkTask(RemarkActivity activity, int page, int pageSize, boolean refresh) {
        this.activity = activity;
        this.page = page;
        this.pageSize = pageSize;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        try {
            CommentApi.loadRemarks(activity.comment.getToken(),
                    activity.comment.getTopic(),
                    activity.comment.getCommentId(), page, pageSize, refresh,
                    new PostRemarkCallback(this));
        } catch (Exception e) {
            // A thrown exception is only printed, so this catch triggers no callback and nothing
            // here hides the loading layout.
            e.printStackTrace();
        }
    }
}
