/*
 * Dismisses the EditFeedbackActivity's qqTipDialog when tapped; the dialog is built in onCreate,
 * before any click can arrive.
 */
package cn.callalin.android.feedback;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    final EditFeedbackActivity activity;

    CloseDialogListener(EditFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.qqTipDialog.dismiss();
    }
}
