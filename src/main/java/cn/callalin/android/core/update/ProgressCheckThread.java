/*
 * Background thread for the visible check: it runs doCheckUpdate with force_show set, so the user
 * gets a toast for an up-to-date or failed check, and it passes on the progress dialog so it is
 * dismissed when the check ends.
 */
package cn.callalin.android.core.update;

import android.app.Activity;
import android.app.ProgressDialog;

class ProgressCheckThread extends Thread {

	final UpdateManager manager;
	final Activity activity;
	final ProgressDialog dialog;
	final boolean silent;

	ProgressCheckThread(UpdateManager manager, Activity activity, boolean silent, ProgressDialog dialog) {
		super();
		this.manager = manager;
		this.activity = activity;
		this.silent = silent;
		this.dialog = dialog;
	}

	public void run() {
		manager.doCheckUpdate(activity, true, silent, dialog);
	}
}
