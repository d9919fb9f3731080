/*
 * Holds the avatar, name, time, extra text, content and action views of a comment-style row. The
 * public fields stay null until a caller fills them.
 */
package cn.callalin.android.community.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolderBase {

    public ImageView avatarView;
    public TextView nameView;
    public TextView timeView;
    public TextView extraView;
    public TextView contentView;
    public ImageView actionView;

}
