/*
 * Caches one title view and two image views for a list row. The adapter reference is fixed at
 * construction.
 */
package cn.callalin.android.jiaxiao.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    TextView titleText;
    ImageView firstImage;
    ImageView secondImage;
    final ItemAdapter adapter;

    ItemViewHolder(ItemAdapter adapter) {
        this.adapter = adapter;
    }
}
