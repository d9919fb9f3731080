/*
 * Routes a tap in the two-level city list. At a level other than 2, an unchecked row opens a new
 * SelectCity at level 2. That screen gets the province/city value, the tapped label and note, and
 * the main panel value. Every other case saves the choice through saveAndGoDriveSchool.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.data.SortableTextItem;

class CityItemClickListener
		implements AdapterView.OnItemClickListener {
	final SelectCity activity;

	CityItemClickListener(SelectCity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
	                        int position, long id) {
		SortableTextItem item = (SortableTextItem) this.activity.cityItems.get(position);
		// Example: at level 1, a checked row skips the new screen and saves with its own label as
		// both the first and the last argument.
		if ((this.activity.level != 2) && (!item.checked)) {
			Intent intent = new Intent(this.activity, SelectCity.class);
			intent.putExtra("__selected_province_city__",
					this.activity.provinceCity);
			intent.putExtra("__selected_key__",
					item.label);
			intent.putExtra("_selected_city_code_",
					item.note);
			intent.putExtra("__selected_level_", 2);
			intent.putExtra("_mainPanel_",
					this.activity.mainPanel);
			this.activity.startActivity(intent);
		} else if (this.activity.level == 2) {
			// At level 2 the first argument is the province tapped at level 1, not the tapped label.
			this.activity.saveAndGoDriveSchool(this.activity.selectedKey,
					item.note, item.label);
		} else {
			this.activity.saveAndGoDriveSchool(item.label,
					item.note, item.label);
		}
	}
}
