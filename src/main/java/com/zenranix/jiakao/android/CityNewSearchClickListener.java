/*
 * Click listener that only calls the activity's locate method and ignores the clicked view.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class CityNewSearchClickListener
		implements View.OnClickListener {
	final SelectCityNew activity;

	CityNewSearchClickListener(SelectCityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.locate();
	}
}
