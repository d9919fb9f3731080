/*
 * Handles the Back key on the custom update dialog: each key release reports the cancel tracking
 * URL, and for a forced update the process is then killed.
 */
package cn.callalin.android.core.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

	final UpdateManager manager;
	final UpdateInfo info;
	final Activity activity;

	BackKeyListener(UpdateManager manager, UpdateInfo info, Activity activity) {
		this.manager = manager;
		this.info = info;
		this.activity = activity;
	}

	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only key-up counts, because one press delivers both a down and an up event and would
		// otherwise report twice.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == event.ACTION_UP) {
			manager.reportStat(info.cancelTrackUrl);
			if (info.forceUpdate) {
				manager.exitApp(activity);
			}
		}
		// Returning false keeps the normal Back handling, so a cancelable dialog still closes.
		return false;
	}

}
