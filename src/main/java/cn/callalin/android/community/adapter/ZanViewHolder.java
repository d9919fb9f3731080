/*
 * Caches the avatar, name and time views of one zan row for ZanListAdapter.
 */
package cn.callalin.android.community.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 赞列表控件集
 */
class ZanViewHolder {

    ImageView avatarView;
    TextView nameView;
    TextView timeView;

}
