/*
 * Cancels a message menu dialog by dismissing it on any button press; no message state is touched.
 */
package cn.callalin.android.community.activity;

import android.content.DialogInterface;

class MessageMenuCancelListener implements DialogInterface.OnClickListener {
    private final MessageActivity activity;

    MessageMenuCancelListener(final MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
