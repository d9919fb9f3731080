/*
 * Holds the app-wide location state and two ways to fill it. getCachedLocation posts
 * StartLocationTask when no fix and no request exist, and startLocation's MainLocationListener
 * later stores a valid fix. requestLocationBlocking instead posts a BlockingLocationTask and waits
 * on a lock. Both listeners share isValidLocation, toLocationInfo, the retry counter and
 * lastLocation.
 */
package cn.callalin.android.core.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.data.CityCodeMapper;
import cn.callalin.android.core.utils.Logger;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
	/**
	 * Holds the last converted fix and is written by startLocation and both listeners; it is null
	 * until one arrives.
	 */
	static LocationInfo lastLocation;
	static LocationClient client;
	static int retryCount = 0;
	static long lastRequestTime;
	/**
	 * Set by startLocation and cleared on MainLocationListener's first callback, valid or not;
	 * volatile so getCachedLocation sees writes made on other threads.
	 */
	static volatile boolean requesting = false;

	/**
	 * 返回上次定位结果
	 * @return 定位结果
	 */
	public static LocationInfo getCachedLocation() {
		// This call still returns null; a later call sees the fix once a callback stores it.
		if (lastLocation == null && !requesting) {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new StartLocationTask());
		}
		return lastLocation;
	}

	public static LocationInfo requestLocationBlocking(long millis) {
		final Object lock = new Object();
		// One-element arrays let the posted task hand its client and result back to this method.
		final LocationClient[] clients = new LocationClient[1];
		final LocationInfo[] results = new LocationInfo[1];
		AppConfig.post(new BlockingLocationTask(clients, results, lock));
		try {
			synchronized (lock) {
				// Returns on notifyAll or after millis ms, whichever comes first, and a millis of
				// 0 waits with no timeout. results[0] stays null if no valid fix arrived in time.
				lock.wait(millis);
			}
			if (clients[0] != null) {
				clients[0].stop();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return results[0];
	}

	public static void startLocation(Context context) {
		if (client != null) {
			client.stop();
		}
		requesting = true;
		client = new LocationClient(context);
		client.registerLocationListener(new MainLocationListener());
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(false);
		option.setProdName("demoapp");
		option.setAddrType("all");
		option.setCoorType("gcj02");
		option.setScanSpan(100);
		option.disableCache(false);
		option.setPoiNumber(1);
		option.setPoiDistance(1000);
		option.setPoiExtraInfo(false);
		client.setLocOption(option);
		client.start();
		lastRequestTime = System.currentTimeMillis();
		Logger.info("KaiVoss", "requestLocation.back=" + client.requestLocation());
		// A last-known fix is taken at once, so getCachedLocation can return it before the first
		// callback.
		BDLocation location = client.getLastKnownLocation();
		if (location != null) {
			Logger.info("KaiVoss", "cache is not null");
			lastLocation = toLocationInfo(location);
		}
		Logger.info("KaiVoss", "results=" + lastLocation);
	}

	static boolean isValidLocation(BDLocation location) {
		boolean result = false;
		if (location != null) {
			// 这些定位类型不含可用的定位结果
			switch(location.getLocType()) {
				case 0:
				case 62:
				case 63:
				case 67:
				case 167:
					break;
				default :
					result = true;
			}
		}
		return result;
	}

	static LocationInfo toLocationInfo(BDLocation location) {
		LocationInfo info = new LocationInfo();
		info.setAddress(location.getAddrStr());
		info.setCity(location.getCity());
		info.setCityCode(CityCodeMapper.lookupCode(location.getCity()));
		info.setDistrict(location.getDistrict());
		info.setLat(location.getLatitude());
		info.setLng(location.getLongitude());
		info.setProvince(location.getProvince());
		info.setRadius(location.getRadius());
		info.setTime(location.getTime());
		return info;
	}

	public static void stopLocation(){
		if(client != null ){
			if(client.isStarted())
				client.stop();
		}
	}
}
