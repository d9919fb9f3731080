/*
 * Dialog callback for a located city; both buttons restore the locate text given at construction.
 * Confirm also copies city, city code and province from the activity's locationInfo, then saves
 * the choice.
 */
package com.zenranix.jiakao.android;

class CityPickCallback
		implements com.zenranix.jiakao.android.ui.dialog.DialogCallback {
	final SelectCityNew activity;
	final String tip;

	CityPickCallback(SelectCityNew activity, String tip) {
		this.activity = activity;
		this.tip = tip;
	}

	@Override
	public void onConfirm() {
		this.activity.setLocateText(this.tip);
		this.activity.cityName = this.activity.locationInfo.getCity();
		this.activity.cityCode = this.activity.locationInfo.getCityCode();
		this.activity.provinceName = this.activity.locationInfo.getProvince();
		this.activity.saveAndGoDriveSchool();
	}

	@Override
	public void onCancel() {
		this.activity.setLocateText(this.tip);
	}
}
