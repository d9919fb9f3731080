/*
 * Saves a tapped drive school as the user's school and leaves the school picker. The name,
 * province and city, parsed id and type go into the shared settings. The settings are saved before
 * the next screen, chosen by the activity's mainPanel value, opens.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenranix.jiakao.android.data.MyApplication;

class SchoolItemClickListener
		implements AdapterView.OnItemClickListener {
	final SelectDriveSchool activity;

	SchoolItemClickListener(SelectDriveSchool activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
	                        int position, long itemId) {
		DriveSchoolItem schoolItem;
		// While a search is active, rows come from filteredSchools, otherwise from allSchools,
		// matching the list the adapter was last given.
		if (this.activity.schoolAdapter.headerShown) {
			schoolItem = (DriveSchoolItem) this.activity.filteredSchools.get(position);
		} else {
			schoolItem = (DriveSchoolItem) this.activity.allSchools.get(position);
		}
		String name = schoolItem.name;
		String id = schoolItem.id;
		int type = schoolItem.type;
		MyApplication.getInstance().getSettings().setSchoolPlace(name);
		MyApplication.getInstance().getSettings().setCity(this.activity.province, this.activity.city);
		MyApplication.getInstance().getSettings().setSchoolId(Integer.valueOf(id).intValue());
		MyApplication.getInstance().getSettings().setSchoolRealId(type);
		MyApplication.getInstance().getSettings().saveAll();
		// 0 opens Main, 1 opens UserInfo with FLAG_ACTIVITY_CLEAR_TOP, 2 opens nothing, and any
		// other value opens Exam1; every path then closes and finishes the activity.
		if (this.activity.mainPanel == 0) {
			Intent intent = new Intent(this.activity, Main.class);
			this.activity.startActivity(intent);
		} else if (this.activity.mainPanel == 1) {
			Intent intent = new Intent(this.activity, UserInfo.class);
			intent.setFlags(67108864);
			this.activity.startActivity(intent);
		} else if (this.activity.mainPanel != 2) {
			Intent intent = new Intent(this.activity, Exam1.class);
			this.activity.startActivity(intent);
		}
		this.activity.closeSelf();
		this.activity.finish();
	}
}
