/*
 * Row view cache for MarkListAdapter, stored as the row's tag.
 */
package com.zenranix.jiakao.android;

import android.widget.TextView;

class TitleViewHolder {
    TextView titleView;
    final MarkListAdapter adapter;

    TitleViewHolder(MarkListAdapter adapter) {
        this.adapter = adapter;
    }
}
