/*
 * Runs the second half of a city lookup after LocateRunnable posts it. It stores a new
 * LocationInfo on the activity, filled from the result, and asks the user to confirm the city
 * name.
 */
package com.zenranix.jiakao.android;

import cn.callalin.android.core.location.LocationInfo;
import cn.callalin.android.core.utils.CityLocation;
import cn.callalin.android.core.utils.StringUtils;

class LocateResultRunnable
		implements Runnable {
	final LocateRunnable locateRunnable;
	final CityLocation location;

	LocateResultRunnable(LocateRunnable locateRunnable, CityLocation location) {
		this.locateRunnable = locateRunnable;
		this.location = location;
	}

	@Override
	public void run() {
		// A null result or a blank city name shows the locate-failed text and leaves locationInfo
		// as it was.
		if ((this.location == null) || (!StringUtils.isNotBlank(this.location.getCityName()))) {
			this.locateRunnable.activity.setLocateText("定位失败");
			return;
		}
		this.locateRunnable.activity.locationInfo = new LocationInfo();
		this.locateRunnable.activity.locationInfo
				.setCity(this.location.getCityName());
		this.locateRunnable.activity.locationInfo.setCityCode(
				this.location.getCityCode());
		this.locateRunnable.activity.locationInfo.setProvince(
				this.location.getProvince());
		this.locateRunnable.activity.showConfirm(this.locateRunnable.activity.locationInfo
				.getCity());
	}
}
