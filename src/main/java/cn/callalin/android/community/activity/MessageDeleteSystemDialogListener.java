/*
 * After confirmation, deletes the long-pressed system message by taking it from
 * systemMessageAdapter and passing it to systemMessageController, then closes the dialog.
 */
package cn.callalin.android.community.activity;

import android.content.DialogInterface;
import android.widget.AdapterView;

import cn.callalin.android.community.db.data.SystemMessageData;

class MessageDeleteSystemDialogListener implements DialogInterface.OnClickListener {
    private final MessageActivity activity;
    private final AdapterView.AdapterContextMenuInfo menuInfo;

    MessageDeleteSystemDialogListener(MessageActivity activity, AdapterView.AdapterContextMenuInfo menuInfo) {
        this.activity = activity;
        this.menuInfo = menuInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The list position counts one leading row that the adapter lacks, so position 3 maps to
        // adapter item 2.
        SystemMessageData message = activity.systemMessageAdapter.getItem(menuInfo.position - 1);
        activity.systemMessageController.deleteMessage(message);
        dialog.dismiss();
    }
}
