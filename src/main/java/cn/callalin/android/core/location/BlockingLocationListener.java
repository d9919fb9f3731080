/*
 * Handles fixes for the blocking request built by BlockingLocationTask. An invalid fix triggers
 * another request. A valid fix is cached, placed in the task's result slot and announced to the
 * threads waiting on the task's lock.
 */
package cn.callalin.android.core.location;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

class BlockingLocationListener implements BDLocationListener {
	final BlockingLocationTask task;
	final LocationClient client;

	BlockingLocationListener(BlockingLocationTask task, LocationClient client) {
		this.task = task;
		this.client = client;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		Logger.info("KaiVoss", "onReceiveLocation" + location.getLocType());
		if (!LocationHelper.isValidLocation(location)) {
			Logger.info("KaiVoss", "retry............" + LocationHelper.retryCount);
			// The retry counter is static and shared with MainLocationListener, so both paths draw
			// on the same ten retries.
			if (LocationHelper.retryCount < 10) {
				LocationHelper.retryCount ++;
				// Waits until 1100 ms after lastRequestTime; if 300 ms have passed, interval is
				// 800 and the thread sleeps 800 ms.
				long interval = 1100 - (System.currentTimeMillis() - LocationHelper.lastRequestTime);
				if (interval > 0)
					StringUtils.sleep(interval);
				client.requestLocation();
			}
		} else {
			LocationInfo info = LocationHelper.toLocationInfo(location);
			LocationHelper.lastLocation = info;
			// The result is stored before the lock is taken, so the woken waiter reads it from
			// results[0].
			task.results[0] = info;
			synchronized (task.lock) {
				task.lock.notifyAll();
			}
		}
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}
}
