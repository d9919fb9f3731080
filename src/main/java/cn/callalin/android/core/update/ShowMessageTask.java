package cn.callalin.android.core.update;

import android.app.Activity;

/**
 * Runs in the background: downloads the update package from the given URL without any dialog.
 */
final class ShowMessageTask implements Runnable {
	final UpdateManager2 manager;
	final Activity activity;
	final String url;

	ShowMessageTask(UpdateManager2 manager, Activity activity, String url) {
		this.manager = manager;
		this.activity = activity;
		this.url = url;
	}

	public void run() {
		manager.runDownload(activity, false, null, url);
	}
}
