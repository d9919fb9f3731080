/*
 * Closes the non-forced prompt built by ForceUpdateDialogTask and, when the result has a fallback
 * URL, asks UpdateManager2 to show its official-site dialog.
 */
package cn.callalin.android.core.update;

import android.content.DialogInterface;

import cn.callalin.android.core.utils.StringUtils;

class ForceUpdateCancelListener implements DialogInterface.OnClickListener {

	final ForceUpdateDialogTask task;

	ForceUpdateCancelListener(ForceUpdateDialogTask task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (!StringUtils.isEmpty(task.info.getFallbackUrl())) {
			UpdateManager2.showOfficialSiteDialog(task.activity, task.info);
		}
	}
}
