/*
 * Handles a tap in the province list of the newer city picker; the tapped item's label and note
 * become the province name and code. An unchecked item loads the database areas for that code into
 * the search list, highlights the item and opens the sliding panel. A checked item is saved
 * straight away as the city.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.zenranix.jiakao.android.data.SortableTextItem;
import com.zenranix.jiakao.android.database.QuestionDatabase;

class CityNewItemClickListener
		implements AdapterView.OnItemClickListener {
	final SelectCityNew activity;

	CityNewItemClickListener(SelectCityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
	                        int position, long id) {
		SortableTextItem item = (SortableTextItem) parent.getAdapter().getItem(position);
		this.activity.provinceName = item.label;
		this.activity.provinceCode = item.note;
		if (!item.checked) {
			this.activity.searchResults.clear();
			this.activity.searchResults.addAll(QuestionDatabase
					.getAreasByCode(this.activity.provinceCode));
			((CityListAdapterNew) this.activity.searchListView
					.getAdapter()).notifyDataSetChanged();
			// The province list has header views, so its adapter is a HeaderViewListAdapter that
			// must be unwrapped. indexOf on cities gives the item's index in the wrapped adapter,
			// which position, counting headers, would not.
			CityListAdapterNew wrappedAdapter = (CityListAdapterNew) ((HeaderViewListAdapter) this.activity.cityListView
					.getAdapter()).getWrappedAdapter();
			wrappedAdapter.setSelectedPosition(this.activity.cities
					.indexOf(item));
			wrappedAdapter.notifyDataSetChanged();
			this.activity.slidingView.open();
		} else {
			this.activity.cityName = item.label;
			this.activity.cityCode = item.note;
			this.activity.saveAndGoDriveSchool();
		}
	}
}
