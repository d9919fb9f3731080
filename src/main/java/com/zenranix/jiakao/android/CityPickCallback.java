package com.zenranix.jiakao.android;

/**
 * Both outcomes show the tip; accepting also picks the located city.
 */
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
		this.activity.showTip(this.tip);
		// Expects locationInfo to be non-null here; it is not checked.
		this.activity.selectedCity = this.activity.locationInfo.getCity();
		this.activity.selectedCityCode = this.activity.locationInfo.getCityCode();
		this.activity.selectedProvince = this.activity.locationInfo.getProvince();
		this.activity.finishWithSelection();
	}

	@Override
	public void onCancel() {
		this.activity.showTip(this.tip);
	}
}
