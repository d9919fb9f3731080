/*
 * Handles OK on the standard update dialog: in custom mode it opens the custom image dialog, whose
 * panels do the reporting; otherwise it reports the click, opens the update URL and kills the
 * process for a forced update.
 */
package cn.callalin.android.core.update;

import android.app.Activity;
import android.content.DialogInterface;

import cn.callalin.android.core.utils.StringUtils;

class ConfirmClickListener implements DialogInterface.OnClickListener {

	final UpdateManager manager;
	final boolean custom;
	final Activity activity;
	final UpdateInfo info;

	ConfirmClickListener(UpdateManager manager, boolean custom, Activity activity, UpdateInfo info) {
		this.manager = manager;
		this.custom = custom;
		this.activity = activity;
		this.info = info;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (custom) {
			manager.showCustomDialog(activity, info, custom);
		} else {
			manager.reportStat(info.trackUrl);
			StringUtils.openUrl(activity, info.clickUrl);
			if (info.forceUpdate) {
				manager.exitApp(activity);
			}
		}
	}
}
