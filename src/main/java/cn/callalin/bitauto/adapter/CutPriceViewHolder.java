/*
 * Caches the views of one price-cut row, including the inquiry and dial areas and both dividers,
 * for reuse when the row is recycled.
 */
package cn.callalin.bitauto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CutPriceViewHolder {
    ImageView imageView;
    TextView titleView;
    TextView priceView;
    TextView cutPriceView;
    TextView guidePriceView;
    TextView dealerNameView;
    LinearLayout xunDiJiaLayout;
    View topDivider;
    LinearLayout dialLayout;
    View bottomDivider;
}
