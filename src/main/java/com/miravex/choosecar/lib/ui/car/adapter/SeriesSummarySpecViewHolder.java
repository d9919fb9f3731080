/*
 * Holds the child views of one spec row, looked up once when the row is inflated and then reused
 * whenever the row is recycled.
 */
package com.miravex.choosecar.lib.ui.car.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SeriesSummarySpecViewHolder {
    TextView tvspecname;
    TextView tvdealerprice;
    TextView tvqi;
    TextView tvcalculator;
    TextView tvfacprice;
    View dealerpricelayout;
    TextView tvstop;
    TextView tvtax;
    TextView tvstructure;
    TextView tvattention;
    LinearLayout orderlayout;
    ImageView ivorder;
    ImageView ivsplitline;
    LinearLayout sublayout;
    ImageView ivsub;
    TextView tvsub;
}
