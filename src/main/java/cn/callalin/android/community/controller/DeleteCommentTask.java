/*
 * Deletes the controller's current comment through the comment API. On success it removes the
 * comment from CommentDao, broadcasts the deletion with the comment id and finishes the activity.
 * On a false result or any exception it shows a failure toast and message and dismisses the
 * confirm dialog.
 */
package cn.callalin.android.community.controller;

import android.app.Dialog;
import android.content.Intent;

import cn.callalin.android.community.db.CommentDao;
import cn.callalin.android.core.utils.StringUtils;

class DeleteCommentTask implements Runnable {
    final Dialog dialog;
    final DialogCallback dialogCallback;

    DeleteCommentTask(DialogCallback dialogCallback, Dialog dialog) {
        this.dialogCallback = dialogCallback;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            if (this.dialogCallback.controller.commentApi.deleteComment(this.dialogCallback.controller.commentId)) {
                this.dialogCallback.controller.showMessage("更贴界面 删除回帖");
                // The local deletion and the broadcast happen only after the API reports success,
                // so the cached copy is kept while the server still has the comment.
                CommentDao.getInstance().deleteById(this.dialogCallback.controller.commentId);
                // Receivers registered for this action can read the deleted id from the comment_id
                // extra.
                Intent data = new Intent("comment_action_delete_comment");
                data.putExtra("comment_id", this.dialogCallback.controller.commentId);
                this.dialogCallback.controller.activity.sendBroadcast(data);
                this.dialogCallback.controller.activity.finish();
            } else {
                StringUtils.showToast("删除失败！");
                this.dialog.dismiss();
                this.dialogCallback.controller.showMessage("删除失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.dialogCallback.controller.showMessage("删除失败");
            StringUtils.showToast("删除失败！");
            this.dialog.dismiss();
        }
    }
}
