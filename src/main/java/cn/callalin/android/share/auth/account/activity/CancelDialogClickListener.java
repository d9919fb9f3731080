/*
 * Dismisses only the dialog it was built with and leaves ActivityAccount open, unlike
 * LogoutDialogClickListener, which also finishes the activity.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.Dialog;
import android.view.View;

/**
 *  关闭弹出框
 */
class CancelDialogClickListener implements View.OnClickListener {
    final ActivityAccount activity;
    final Dialog dialog;

    CancelDialogClickListener(ActivityAccount activityAccount, Dialog dialog) {
        this.activity = activityAccount;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
