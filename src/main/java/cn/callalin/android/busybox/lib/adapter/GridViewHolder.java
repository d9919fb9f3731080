/*
 * Holds the AdItemView of one grid cell, together with the adapter that created the holder.
 */
package cn.callalin.android.busybox.lib.adapter;

import cn.callalin.android.busybox.lib.view.AdItemView;

class GridViewHolder {

    final BoxGridAdapter adapter;

    GridViewHolder(BoxGridAdapter adapter) {
        this.adapter = adapter;
    }

    AdItemView itemView;

}
