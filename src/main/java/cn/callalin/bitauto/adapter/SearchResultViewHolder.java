/*
 * Caches a search result row's image, three text views and top spacer.
 */
package cn.callalin.bitauto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SearchResultViewHolder {
	ImageView logoView;
	TextView titleView;
	TextView priceView;
	TextView serialInfoView;
	View topView;
}
