/*
 * Creates and starts a fresh location client for one blocking request. The client goes into the
 * shared clients array so requestLocationBlocking can stop it after waiting, and a
 * BlockingLocationListener fills the shared results and signals the shared lock.
 */
package cn.callalin.android.core.location;

import cn.callalin.android.core.config.AppConfig;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

final class BlockingLocationTask implements Runnable {
	final LocationClient[] clients;
	final LocationInfo[] results;
	final Object lock;

	BlockingLocationTask(LocationClient[] clients, LocationInfo[] results, Object lock) {
		this.clients = clients;
		this.results = results;
		this.lock = lock;
	}

	@Override
	public void run() {
		LocationClient client = new LocationClient(AppConfig.getApplication());
		// The client is stored before it starts, so the caller's stop call can reach it.
		clients[0] = client;
		client.registerLocationListener(new BlockingLocationListener(this, client));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(false);
		option.setProdName("demoapp");
		option.setAddrType("all");
		option.setCoorType("gcj02");
		option.setScanSpan(1000);
		option.disableCache(true);
		option.setPoiNumber(1);
		option.setPoiDistance(1000);
		option.setPoiExtraInfo(false);
		client.setLocOption(option);
		client.start();
		client.requestLocation();
	}
}
