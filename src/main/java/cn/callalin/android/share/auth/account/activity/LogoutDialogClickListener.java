/*
 * Dismisses its dialog and then finishes ActivityAccount; dismissing first keeps the dialog from
 * staying attached to a closing activity.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.Dialog;
import android.view.View;

/**
 *  关闭弹出框并退出页面
 */
class LogoutDialogClickListener implements View.OnClickListener {
    final ActivityAccount activity;
    final Dialog dialog;

    LogoutDialogClickListener(ActivityAccount activityAccount, Dialog dialog) {
        this.activity = activityAccount;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
