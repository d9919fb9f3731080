/*
 * Holds the head image and the three text views of one message row. They are filled once when
 * MessageAdapter inflates the row and reused through the view tag.
 */
package cn.callalin.android.feedback;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {

    ImageView head;
    TextView content;
    TextView date;
    TextView username;

    final MessageAdapter adapter;

    MessageViewHolder(MessageAdapter adapter) {
        this.adapter = adapter;
    }
}
