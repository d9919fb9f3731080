/*
 * Caches the views of one comment row, so getView looks them up once per inflated row. The holder
 * is stored as the row's tag.
 */
package cn.callalin.android.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.community.view.CommentReplySectionView;
import cn.callalin.android.community.view.TopicImageGridView;

/**
 * 评论
 */
final class CommentViewHolder {

    ImageView avatarView;
    TextView nameView;
    TextView tagView;
    TextView floorView;
    TextView timeView;
    TextView contentView;
    /**
     * Its tag holds the row's position, which getView rewrites on each bind.
     */
    ImageView deleteButton;
    /**
     * Its tag holds the row's position, which is read by both the panel listener and the keyboard
     * listener.
     */
    ImageView messageButton;
    View dividerView;
    CommentReplySectionView replySectionView;
    TopicImageGridView imageGridView;

}
