/*
 * Per-row view cache for MarkPreviewAdapter, kept in the row's tag so findViewById runs once per
 * inflated row.
 */
package com.zenranix.jiakao.android;

import android.widget.ImageView;
import android.widget.TextView;

class MarkPreviewViewHolder{
    ImageView imageView;
    final MarkPreviewAdapter adapter;
    TextView titleView;

    MarkPreviewViewHolder(MarkPreviewAdapter adapter) {
        this.adapter = adapter;
    }
}
