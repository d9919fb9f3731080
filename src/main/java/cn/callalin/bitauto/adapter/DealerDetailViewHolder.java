/*
 * Caches the nine views of a dealer detail row, stored as the row's tag by DealerDetailAdapter.
 */
package cn.callalin.bitauto.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class DealerDetailViewHolder {
	TextView typeView;
	TextView nameView;
	TextView newPriceView;
	TextView guidePriceView;
	TextView saleRangeView;
	TextView addressView;
	LinearLayout dialLayout;
	LinearLayout xunDiJiaLayout;
	LinearLayout yueShiJiaLayout;
}
