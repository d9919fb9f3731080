/*
 * Handles a tap on the second panel of the custom update dialog: it reports the OK statistic and
 * closes the dialog without opening any URL, then kills the process for a forced update.
 */
package cn.callalin.android.core.update;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class PartyClickListener implements View.OnClickListener {

	final UpdateManager manager;
	final UpdateInfo info;
	final Dialog dialog;
	final Activity activity;

	PartyClickListener(UpdateManager manager, UpdateInfo info, Dialog dialog, Activity activity) {
		this.manager = manager;
		this.info = info;
		this.dialog = dialog;
		this.activity = activity;

	}

	public void onClick(View v) {
		manager.reportStat(info.trackUrl);
		dialog.dismiss();
		if (info.forceUpdate) {
			manager.exitApp(activity);
		}
	}

}
