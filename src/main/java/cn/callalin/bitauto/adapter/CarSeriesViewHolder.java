/*
 * Caches the text views, two layouts, two dividers and an extra label of one car row, so a
 * recycled row needs no fresh lookups.
 */
package cn.callalin.bitauto.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CarSeriesViewHolder {
    TextView carNameView;
    TextView carInfoView;
    TextView minPriceView;
    TextView qiView;
    TextView guidePriceView;
    TextView saleStatusView;
    LinearLayout firstLayout;
    LinearLayout secondLayout;
    View firstDivider;
    TextView extraText;
    View secondDivider;
}
