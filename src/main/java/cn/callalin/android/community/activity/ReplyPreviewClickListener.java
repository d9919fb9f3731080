/*
 * Item click handler that opens the detail of the clicked reply through
 * MessageActivity.openReplyDetail; the item must be a MessageReplyData or the cast fails.
 */
package cn.callalin.android.community.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.community.data.MessageReplyData;

class ReplyPreviewClickListener implements AdapterView.OnItemClickListener{
    final MessageActivity activity;

    ReplyPreviewClickListener(MessageActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MessageReplyData messageReplyData = (MessageReplyData)parent.getItemAtPosition(position);
        activity.openReplyDetail(messageReplyData);
    }
}
