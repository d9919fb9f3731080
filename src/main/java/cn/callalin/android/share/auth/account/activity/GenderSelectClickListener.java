/*
 * Shows the activity's current gender in genderView and closes the dialog. It reads gender but
 * never changes it, so the value must be set before the click.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 性别选择
 */
class GenderSelectClickListener implements View.OnClickListener {
    final ActivityAccount activity;
    final Dialog dialog;

    GenderSelectClickListener(ActivityAccount activityAccount, Dialog dialog) {
        this.activity = activityAccount;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the exact string Male gives 男; any other value shows 女.
        if (activity.gender.equals("Male")) {
            activity.genderView.setText("男");
        } else {
            activity.genderView.setText("女");
        }
        dialog.dismiss();
    }
}
