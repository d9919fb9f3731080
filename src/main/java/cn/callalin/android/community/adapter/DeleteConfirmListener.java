/*
 * Receives the delete dialog's buttons. The left button logs a stats event and passes a
 * DeleteCommentTask to AppConfig.execute; the right button does nothing. The comment and its row
 * index are kept for that task.
 */
package cn.callalin.android.community.adapter;

import android.app.Dialog;

import cn.callalin.android.community.db.data.CommentData;
import cn.callalin.android.community.view.ConfirmDialogListener;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;

class DeleteConfirmListener implements ConfirmDialogListener {

    final CommentListAdapter outer;
    final CommentData comment;
    final int position;

    DeleteConfirmListener(CommentListAdapter outer, CommentData comment, int position) {
        this.outer = outer;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onLeftClick(Dialog dialog) {
        StatHelper.trackEvent(outer.topicActivity, "community3", "帖子详情-点击删除更贴");
        AppConfig.execute(new DeleteCommentTask(this));
    }

    /**
     * Cancel takes no action here.
     */
    @Override
    public void onRightClick(Dialog dialog) {

    }

}
