/*
 * Caches the rank, logo, title and price views of one series row for reuse.
 */
package com.miravex.choosecar.lib.ui.car.adapter;

import android.widget.TextView;

import com.miravex.choosecar.lib.widget.RemoteImageView;

class DrawSeriesViewHolder {
    TextView tvrank;
    RemoteImageView ivlogo;
    TextView tvtitle;
    TextView tvprice;
}
