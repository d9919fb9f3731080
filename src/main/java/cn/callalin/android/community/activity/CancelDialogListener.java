/*
 * Dialog button handler that only dismisses the dialog and leaves EditTopicActivity open, unlike
 * ConfirmExitDialogListener.
 */
package cn.callalin.android.community.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final EditTopicActivity activity;

    CancelDialogListener(EditTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
