/*
 * Caches the three TextViews of one remark row, kept as that row's view tag.
 */
package cn.callalin.android.comment;

import android.widget.TextView;

class RemarkViewHolder {
    public TextView nicknameView;
    public TextView contentView;
    public TextView timeView;
}
