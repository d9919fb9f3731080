/*
 * Saves the located city, city code and province as the choice. Until a location has been found,
 * locationInfo is null and the click does nothing.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class LocateClickListener
		implements View.OnClickListener {
	final SelectCityNew activity;

	LocateClickListener(SelectCityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (this.activity.locationInfo != null) {
			this.activity.cityName = this.activity.locationInfo.getCity();
			this.activity.cityCode = this.activity.locationInfo.getCityCode();
			this.activity.provinceName = this.activity.locationInfo.getProvince();
			this.activity.saveAndGoDriveSchool();
		}
	}
}
