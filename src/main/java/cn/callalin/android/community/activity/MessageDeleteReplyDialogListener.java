/*
 * After confirmation, deletes the long-pressed reply by taking the item from replyMeAdapter and
 * passing it to replyMeController, then closes the dialog.
 */
package cn.callalin.android.community.activity;

import android.content.DialogInterface;
import android.widget.AdapterView;

import cn.callalin.android.community.data.MessageReplyData;

class MessageDeleteReplyDialogListener implements DialogInterface.OnClickListener {
    private final MessageActivity activity;
    private final AdapterView.AdapterContextMenuInfo menuInfo;

    MessageDeleteReplyDialogListener(MessageActivity activity, AdapterView.AdapterContextMenuInfo menuInfo) {
        this.activity = activity;
        this.menuInfo = menuInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The list position counts one leading row that the adapter lacks, so position 3 maps to
        // adapter item 2.
        MessageReplyData messageReplyData = activity.replyMeAdapter.getItem(menuInfo.position - 1);
        activity.replyMeController.deleteReply(messageReplyData);
        dialog.dismiss();
    }
}
