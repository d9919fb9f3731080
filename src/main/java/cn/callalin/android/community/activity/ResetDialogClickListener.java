/*
 * Dialog confirm handler that clears all system messages through systemMessageController, closes
 * the dialog and shows the empty-list hint.
 */
package cn.callalin.android.community.activity;

import android.content.DialogInterface;
import android.view.View;

class ResetDialogClickListener implements DialogInterface.OnClickListener{
    final MessageActivity activity;

    ResetDialogClickListener(MessageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.systemMessageController.clearAll();
        dialog.dismiss();
        // The hint is shown without checking the list because it was just cleared.
        activity.systemMessageEmptyText.setVisibility(View.VISIBLE);
    }
}
