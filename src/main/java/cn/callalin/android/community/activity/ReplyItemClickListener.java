/*
 * Item click handler for a MessageActivity reply list; it casts the clicked item to
 * MessageReplyData and hands it to the activity to open its detail.
 */
package cn.callalin.android.community.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.callalin.android.community.data.MessageReplyData;

class ReplyItemClickListener implements AdapterView.OnItemClickListener{
    final MessageActivity activity;

    ReplyItemClickListener(MessageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MessageReplyData item = (MessageReplyData) parent.getItemAtPosition(position);
        activity.openReplyDetail(item);
    }
}
