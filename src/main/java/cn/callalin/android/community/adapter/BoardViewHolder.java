/*
 * Holds the name TextView of one board-chooser row, so recycled rows skip the view lookup.
 */
package cn.callalin.android.community.adapter;

import android.widget.TextView;

class BoardViewHolder {

    public TextView boardNameView;

}
