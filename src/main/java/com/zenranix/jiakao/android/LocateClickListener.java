package com.zenranix.jiakao.android;

import android.view.View;

/**
 * Does nothing until a location has been resolved.
 */
class LocateClickListener
		implements View.OnClickListener {
	final SelectCityNew activity;

	LocateClickListener(SelectCityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (this.activity.locationInfo != null) {
			this.activity.selectedCity = this.activity.locationInfo.getCity();
			this.activity.selectedCityCode = this.activity.locationInfo.getCityCode();
			this.activity.selectedProvince = this.activity.locationInfo.getProvince();
			this.activity.finishWithSelection();
		}
	}
}
