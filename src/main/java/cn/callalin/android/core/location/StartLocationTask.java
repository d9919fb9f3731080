/*
 * Runs LocationHelper.startLocation with the application context when getCachedLocation posts it
 * to the main thread.
 */
package cn.callalin.android.core.location;

import cn.callalin.android.core.config.AppConfig;

final class StartLocationTask implements Runnable {
	@Override
	public void run() {
		LocationHelper.startLocation(AppConfig.getApplication());
	}
}
