/*
 * Holds the name and check views of one inflated row so SelectListAdapter can refill a recycled
 * row without finding them again.
 */
package cn.callalin.bitauto.view;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
		final SelectListAdapter adapter;
		ItemViewHolder(SelectListAdapter adapter) {
			this.adapter = adapter;
		}
		TextView nameView;
		ImageView checkView;
	}
