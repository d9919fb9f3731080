/*
 * Closes the dialog on any button press; which button was pressed is not checked, and the message
 * screen is left as it is.
 */
package cn.callalin.android.community.activity;

import android.content.DialogInterface;

class MessageDialogCloseListener implements DialogInterface.OnClickListener {
    private final MessageActivity activity;

    MessageDialogCloseListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
