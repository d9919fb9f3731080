/*
 * Handles a tap on the first panel of the custom update dialog: it reports the OK statistic, opens
 * the update URL, closes the dialog and kills the process for a forced update.
 */
package cn.callalin.android.core.update;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.callalin.android.core.utils.StringUtils;

class OfficialClickListener implements View.OnClickListener {

	final UpdateManager manager;
	final UpdateInfo info;
	final Activity activity;
	final Dialog dialog;

	OfficialClickListener(UpdateManager manager, UpdateInfo info, Activity activity, Dialog dialog) {
		this.manager = manager;
		this.info = info;
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		manager.reportStat(info.trackUrl);
		StringUtils.openUrl(activity, info.clickUrl);
		dialog.dismiss();
		if (info.forceUpdate) {
			manager.exitApp(activity);
		}
	}

}
