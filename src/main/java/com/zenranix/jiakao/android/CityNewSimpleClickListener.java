/*
 * Handles a tap in the area list of the newer city picker. The tapped item's label and note become
 * the city name and code, and the choice is then saved through saveAndGoDriveSchool.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.data.SortableTextItem;

class CityNewSimpleClickListener
		implements AdapterView.OnItemClickListener {
	final SelectCityNew activity;

	CityNewSimpleClickListener(SelectCityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
	                        int position, long id) {
		SortableTextItem item = (SortableTextItem) parent.getAdapter().getItem(position);
		this.activity.cityName = item.label;
		this.activity.cityCode = item.note;
		this.activity.saveAndGoDriveSchool();
	}
}
