/*
 * Background thread for the check without a progress dialog: doCheckUpdate runs with force_show
 * off, so neither the result nor a failure shows a toast.
 */
package cn.callalin.android.core.update;

import android.app.Activity;

class SilentCheckThread extends Thread {

	final UpdateManager manager;
	final Activity activity;
	final boolean silent;

	SilentCheckThread(UpdateManager manager, Activity activity, boolean silent) {
		super();
		this.manager = manager;
		this.activity = activity;
		this.silent = silent;
	}

	public void run() {
		manager.doCheckUpdate(activity, false, silent, null);
	}
}
