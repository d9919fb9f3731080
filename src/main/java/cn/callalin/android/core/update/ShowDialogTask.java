/*
 * Runnable handed to AppConfig.post that keeps the activity, the parsed UpdateInfo and the custom
 * flag until the standard update dialog is built by UpdateManager.showUpdateDialog.
 */
package cn.callalin.android.core.update;

import android.app.Activity;

class ShowDialogTask implements Runnable {

	final Activity activity;
	final UpdateInfo info;
	final UpdateManager manager;
	final boolean custom;

	ShowDialogTask(UpdateManager manager, Activity activity, UpdateInfo info, boolean custom) {
		this.manager = manager;
		this.activity = activity;
		this.info = info;
		this.custom = custom;
	}

	public void run() {
		manager.showUpdateDialog(activity, info, custom);
	}
}
