/*
 * Caches a waterfall row's ImageView, kept as the row's tag so recycled rows skip findViewById.
 */
package cn.callalin.android.jiaxiao.activity;

import android.widget.ImageView;

class WaterfallViewHolder {
    final WaterfallAdapter adapter;
    ImageView imageView;

    WaterfallViewHolder(WaterfallAdapter adapter) {
        this.adapter = adapter;
    }
}
