/*
 * Caches the text views and inquiry button of one car row bound by CarGroupAdapter.
 */
package cn.callalin.bitauto.adapter;

import android.widget.Button;
import android.widget.TextView;

final class CarViewHolder {
    TextView carNameView;
    TextView carInfoView;
    TextView minPriceView;
    TextView qiView;
    TextView guidePriceView;
    TextView saleStatusView;
    Button xunDiJiaButton;
}
