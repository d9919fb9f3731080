/*
 * Dialog button handler that dismisses the dialog and then saves the draft with
 * checkAndSaveDraft(true). The editor finishes only when that call returns true, so a failed save
 * keeps the user in it.
 */
package cn.callalin.android.community.activity;

import android.content.DialogInterface;

class SaveDialogListener implements DialogInterface.OnClickListener {

    final EditTopicActivity activity;

    SaveDialogListener(EditTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (activity.checkAndSaveDraft(true)) {
            activity.finish();
        }
    }
}
