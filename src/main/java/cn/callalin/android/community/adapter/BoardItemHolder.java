package cn.callalin.android.community.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder for a ReplyMessageAdapter, keeping the adapter that created it.
 */
class BoardItemHolder {

    ImageView icon;
    TextView title;
    TextView desc;
    TextView memberCount;
    TextView postsToday;
    TextView newPostTag;
    final ReplyMessageAdapter owner;

    BoardItemHolder(ReplyMessageAdapter owner) {
        this.owner = owner;
    }

}
