package cn.callalin.android.community.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder for a BoardItemAdapter, keeping the adapter that created it.
 */
class BoardItemHolder {

    ImageView icon;
    TextView title;
    TextView desc;
    TextView memberCount;
    TextView postsToday;
    TextView newPostTag;
    final BoardItemAdapter owner;

    BoardItemHolder(BoardItemAdapter owner) {
        this.owner = owner;
    }

}
