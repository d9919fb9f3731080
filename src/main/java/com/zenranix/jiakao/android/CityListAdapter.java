/*
 * Array adapter that draws each city row from the select_city_item layout and shows only the
 * item's label. Recycled rows are reused through a CityItemHolder kept in the view's tag.
 */
package com.zenranix.jiakao.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenranix.jiakao.android.data.SortableTextItem;
import com.xue.xi.jkbt.R;

import java.util.List;

class CityListAdapter
		extends ArrayAdapter<SortableTextItem> {
	final SelectCity activity;
	private LayoutInflater inflater;

	public CityListAdapter(SelectCity activity, Context context, List items) {
		super(context, R.layout.select_city_item, items);
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityItemHolder holder;
		// A new row is inflated and its views are looked up once. Recycled rows get the holder
		// back from the tag, so the tag must be set on every inflated row.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.select_city_item, null);
			holder = new CityItemHolder();
			holder.bgLetter = convertView
					.findViewById(R.id.select_city_list_item_bg_letter);
			holder.letter = ((TextView) convertView
					.findViewById(R.id.select_city_list_item_letter));
			holder.bgLine = convertView
					.findViewById(R.id.select_city_list_item_bg_line);
			convertView.setTag(holder);
			holder.text = ((TextView) convertView
					.findViewById(R.id.select_city_list_item_text));
		} else {
			holder = (CityItemHolder) convertView.getTag();
		}
		// The letter header is set GONE (8) and the divider line VISIBLE (0) on every call,
		// because a recycled row may carry either state.
		holder.bgLetter.setVisibility(8);
		holder.bgLine.setVisibility(0);
		SortableTextItem item = (SortableTextItem) getItem(position);
		holder.text
				.setText(item.label);
		return convertView;
	}
}
