/*
 * Holds the child views of one comment row. CommentAdapter.getView looks them up once and keeps
 * the holder on the row's tag, so recycled rows skip the lookups.
 */
package cn.callalin.android.jiaxiao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.jiaxiao.view.GradedViewItem;

class CommentViewHolder {
    final CommentAdapter adapter;
    TextView nameView;
    ImageView avatarView;
    TextView timeView;
    TextView contentView;
    ImageView heartView;
    TextView zanCountView;
    GradedViewItem score1View;
    GradedViewItem score2View;
    GradedViewItem score3View;
    TextView schoolView;

    CommentViewHolder(CommentAdapter commentAdapter) {
        adapter = commentAdapter;
    }
}
