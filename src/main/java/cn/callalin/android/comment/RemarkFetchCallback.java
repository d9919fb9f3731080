/*
 * Handles the reply to RemarkFetchTask's remark submission. Both outcomes clear the activity's
 * submitting flag on the callback's own thread. A result goes to AppendRemarkTask on the
 * activity's handler, and an error message may go to ShowErrorToastTask.
 */
package cn.callalin.android.comment;

import cn.callalin.android.comment.api.ResultListener;
import cn.callalin.android.comment.entity.CommentPageData;

class RemarkFetchCallback implements ResultListener {
    final RemarkFetchTask task;

    RemarkFetchCallback(RemarkFetchTask task) {
        this.task = task;
    }

    @Override
    public void onResult(CommentPageData entity, String message) {
        task.activity.submitting = false;
        // The page is posted even when null, because AppendRemarkTask does its own null check.
        task.activity.handler.post(new AppendRemarkTask(this, entity));
    }

    @Override
    public void onError(String message) {
        // A null message or the code "1" produces no toast. In every case submitting is cleared.
        task.activity.submitting = false;
        if (message != null && !message.equals("1")) {
            task.activity.handler.post(new ShowErrorToastTask(this, message));
        }
    }
}
