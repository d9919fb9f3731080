/*
 * Looks up the current city with StringUtils.locateCity and posts the result, null or not, to a
 * LocateResultRunnable through AppConfig.post.
 */
package com.zenranix.jiakao.android;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.CityLocation;
import cn.callalin.android.core.utils.StringUtils;

class LocateRunnable
		implements Runnable {
	final SelectCityNew activity;

	LocateRunnable(SelectCityNew activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CityLocation location = StringUtils.locateCity();
		AppConfig.post(new LocateResultRunnable(this, location));
	}
}
