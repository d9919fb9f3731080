package cn.callalin.android.core.update;

import android.app.Activity;

/**
 * The scheduled background check: asks the update server and acts on its answer, without toasts.
 */
final class CheckUpdateTask implements Runnable {
	final UpdateManager2 manager;
	final Activity activity;

	CheckUpdateTask(UpdateManager2 manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}

	public void run() {
		manager.runCheck(activity, false, null);
	}
}
