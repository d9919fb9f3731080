/*
 * Confirm-dialog listener for deleting a comment: the left button hands a DeleteCommentTask to
 * AppConfig.execute, while the right button does nothing and leaves the dialog open.
 */
package cn.callalin.android.community.controller;

import android.app.Dialog;

import cn.callalin.android.community.view.ConfirmDialogListener;
import cn.callalin.android.core.config.AppConfig;

class DialogCallback implements ConfirmDialogListener {
    final CommentController controller;

    DialogCallback(CommentController controller) {
        this.controller = controller;
    }

    @Override
    public void onLeftClick(Dialog dialog) {
        AppConfig.execute(new DeleteCommentTask(this, dialog));
    }

    @Override
    public void onRightClick(Dialog dialog) {
    }
}
