/*
 * Cancel handler for the UpdateDialogTask prompt, which has this button only when the result is
 * not forced: it closes the dialog and, if a fallback URL is present, shows UpdateManager2's
 * official-site dialog.
 */
package cn.callalin.android.core.update;

import android.content.DialogInterface;

import cn.callalin.android.core.utils.StringUtils;

class UpdateCancelListener implements DialogInterface.OnClickListener {

	final UpdateDialogTask task;

	UpdateCancelListener(UpdateDialogTask task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (!StringUtils.isEmpty(task.info.getFallbackUrl())) {
			UpdateManager2.showOfficialSiteDialog(task.activity, task.info);
		}
	}
}
