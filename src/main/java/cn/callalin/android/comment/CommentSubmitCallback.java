/*
 * Receives the outcome of a comment submission started by CommentSubmitTask. On success it shows a
 * toast, broadcasts the top comment of the returned page through the submitting
 * EditCommentActivity, and closes that activity. On error it shows a failure toast unless the
 * message is "1".
 */
package cn.callalin.android.comment;

import cn.callalin.android.comment.api.ResultListener;
import cn.callalin.android.comment.entity.CommentEntity;
import cn.callalin.android.comment.entity.CommentPageData;
import cn.callalin.android.core.utils.StringUtils;

class CommentSubmitCallback implements ResultListener {

    final CommentSubmitTask submitTask;

    CommentSubmitCallback(CommentSubmitTask task) {
        this.submitTask = task;
    }

    @Override
    public void onResult(CommentPageData data, String msg) {
        StringUtils.showToast("提交成功!");
        CommentEntity comment = data.getTopComment();
        submitTask.activity.broadcastUpdate(comment);
        submitTask.activity.finish();
    }

    @Override
    public void onError(String msg) {
        // The message "1" ends the error silently, with no toast.
        if (!"1".equals(msg)) {
            StringUtils.showToast("提交失败!");
        }
    }
}
