/*
 * Runs after the posted delay and takes the map from the activity's mapView. It creates the
 * geocoder with the activity as its listener and then starts the address lookup.
 */
package cn.callalin.bitauto.map;

import com.baidu.mapapi.search.geocode.GeoCoder;

class MapInitTask implements Runnable {
	final BaseMapActivity activity;

	MapInitTask(BaseMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.baiduMap = activity.mapView.getMap();
		activity.geoCoder = GeoCoder.newInstance();
		// The listener is set before geocode is called so that the result reaches
		// onGetGeoCodeResult.
		activity.geoCoder.setOnGetGeoCodeResultListener(activity);
		activity.geocode(activity.cityName, activity.dealerAddress);
	}
}
