/*
 * Array adapter for the newer city picker. Each row shows the item's label and hides the letter
 * header; the first row also hides the divider above it. The row whose index was given to
 * setSelectedPosition is highlighted. Rows reuse their views through a CityItemHolderWithArrow in
 * the tag, and setShowArrow makes rows drawn afterwards show the right arrow.
 */
package com.zenranix.jiakao.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenranix.jiakao.android.data.SortableTextItem;
import com.xue.xi.jkbt.R;

import java.util.List;

class CityListAdapterNew
		extends ArrayAdapter<SortableTextItem> {
	private boolean showArrow;
	private boolean noPadding;
	final SelectCityNew activity;
	/**
	 * -1 matches no row, so nothing is highlighted until a position is set.
	 */
	private int selectedPosition = -1;

	public CityListAdapterNew(SelectCityNew activity, Context context, List items) {
		super(context, R.layout.select_city_item, items);
		this.activity = activity;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	public void setShowArrow(boolean showArrow) {
		this.showArrow = showArrow;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityItemHolderWithArrow holder;
		if (convertView == null) {
			convertView = View.inflate(
					this.activity, R.layout.select_city_item, null);
			holder = new CityItemHolderWithArrow();
			holder.bgLetter = convertView
					.findViewById(R.id.select_city_list_item_bg_letter);
			holder.letter = ((TextView) convertView
					.findViewById(R.id.select_city_list_item_letter));
			holder.bgLine = convertView
					.findViewById(R.id.select_city_list_item_bg_line);
			convertView.setTag(holder);
			holder.text = ((TextView) convertView
					.findViewById(R.id.select_city_list_item_text));
			holder.arrow = ((ImageView) convertView
					.findViewById(R.id.right_arrow));
			// noPadding strips the text padding and divider margins only when a row is first
			// inflated, not on reuse.
			if (this.noPadding) {
				holder.text
						.setPadding(0, 0, 0, 0);
				((LinearLayout.LayoutParams) holder.bgLine
						.getLayoutParams()).setMargins(0, 0, 0, 0);
			}
		} else {
			holder = (CityItemHolderWithArrow) convertView.getTag();
		}
		// Example: row 0 has no divider above it, while rows 1 and later show one.
		if (position == 0) {
			holder.bgLine.setVisibility(8);
		} else {
			holder.bgLine.setVisibility(0);
		}
		holder.bgLetter.setVisibility(8);
		SortableTextItem item = (SortableTextItem) getItem(position);
		holder.text
				.setText(item.label);
		// Both branches set the text background, so a recycled row never keeps an old highlight.
		if (position == this.selectedPosition) {
			holder.text
					.setBackgroundColor(117440512);
		} else {
			holder.text
					.setBackgroundResource(R.drawable.bg_common_list_item);
		}
		if (this.showArrow) {
			holder.arrow
					.setVisibility(0);
		}
		return convertView;
	}
}
