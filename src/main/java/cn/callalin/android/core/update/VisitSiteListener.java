package cn.callalin.android.core.update;

import android.app.Activity;
import android.content.DialogInterface;

import cn.callalin.android.core.utils.StringUtils;

/**
 * OK on the official site dialog opens the site's address.
 */
final class VisitSiteListener implements DialogInterface.OnClickListener {
	final UpdateCheckResult info;
	final Activity activity;

	VisitSiteListener(UpdateCheckResult info, Activity activity) {
		this.info = info;
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		StringUtils.openUrl(activity, info.getFallbackUrl());
	}
}
