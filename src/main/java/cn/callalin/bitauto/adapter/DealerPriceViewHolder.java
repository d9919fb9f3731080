/*
 * Caches the checkbox and six text views of a dealer price row, kept as the row's tag.
 */
package cn.callalin.bitauto.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class DealerPriceViewHolder {
	CheckBox checkBox;
	TextView typeView;
	TextView nameView;
	TextView newPriceView;
	TextView guidePriceView;
	TextView saleRangeView;
	TextView addressView;
}
