/*
 * Handles Cancel on the standard update dialog by reporting the cancel statistic, then either
 * killing the process for a forced update or opening the optional cancel URL.
 */
package cn.callalin.android.core.update;

import android.app.Activity;
import android.content.DialogInterface;

import cn.callalin.android.core.utils.StringUtils;

class CancelClickListener implements DialogInterface.OnClickListener {

	final UpdateManager manager;
	final UpdateInfo info;
	final Activity activity;

	CancelClickListener(UpdateManager manager, UpdateInfo info, Activity activity) {
		this.manager = manager;
		this.info = info;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		manager.reportStat(info.cancelTrackUrl);
		if (info.forceUpdate) {
			manager.exitApp(activity);
		} else {
			// With an empty cancel URL nothing is opened and the dialog just closes.
			if (StringUtils.isNotEmpty(info.cancelClickUrl)) {
				StringUtils.openUrl(activity, info.cancelClickUrl);
			}
		}
	}
}
