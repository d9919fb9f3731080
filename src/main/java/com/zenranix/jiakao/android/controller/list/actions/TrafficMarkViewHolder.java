/*
 * Holds the seven views of a traffic-mark row, found once by TrafficMarkViewBinder and kept as the
 * row's tag so a recycled row reuses them.
 */
package com.zenranix.jiakao.android.controller.list.actions;

import android.widget.ImageView;
import android.widget.TextView;

class TrafficMarkViewHolder {
    public TextView titleView;
    public TextView subTitleView;
    public TextView imageCountView;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView image4;
}
