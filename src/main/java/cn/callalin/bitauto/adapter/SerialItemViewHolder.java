/*
 * Caches a factory serial row's picture, title, price and selection circle.
 */
package cn.callalin.bitauto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SerialItemViewHolder {
	ImageView carImage;
	TextView titleView;
	TextView priceView;
	View circleView;
}
