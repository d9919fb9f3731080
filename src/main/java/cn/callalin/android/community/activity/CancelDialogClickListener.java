/*
 * Dialog button handler that closes the dialog it was pressed in and does nothing else, whatever
 * button index arrives.
 */
package cn.callalin.android.community.activity;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener{
    final MessageActivity activity;

    CancelDialogClickListener(MessageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
