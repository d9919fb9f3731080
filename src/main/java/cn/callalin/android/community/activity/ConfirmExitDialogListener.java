/*
 * Dialog button handler that dismisses the dialog and then finishes EditTopicActivity. The dialog
 * is dismissed first so it is not left attached to a closing window.
 */
package cn.callalin.android.community.activity;

import android.content.DialogInterface;

class ConfirmExitDialogListener implements DialogInterface.OnClickListener {

    final EditTopicActivity activity;

    ConfirmExitDialogListener(EditTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
