/*
 * Handles fixes for the background request from LocationHelper.startLocation. It clears the
 * pending flag on every callback. A valid fix is stored and the shared client is stopped;
 * otherwise the listener re-requests after spacing the call from lastRequestTime, within the
 * shared retry limit.
 */
package cn.callalin.android.core.location;

import cn.callalin.android.core.utils.Logger;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

final class MainLocationListener implements BDLocationListener {
	@Override
	public void onReceiveLocation(BDLocation location) {
		Logger.info("KaiVoss", "onReceiveLocation" + location.getLocType());
		LocationHelper.requesting = false;
		if (LocationHelper.isValidLocation(location)) {
			LocationHelper.lastLocation = LocationHelper.toLocationInfo(location);
			// Stopping ends the 100 ms scan set in startLocation once a usable fix is held.
			LocationHelper.client.stop();
		} else {
			Logger.info("KaiVoss", "retry............" + LocationHelper.retryCount);
			if (LocationHelper.retryCount < 10) {
				LocationHelper.retryCount ++;
				long interval = 1100 - (System.currentTimeMillis() - LocationHelper.lastRequestTime);
				if (interval > 0) {
					try {
						Thread.sleep(interval);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				LocationHelper.client.requestLocation();
			}
		}
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}
}
