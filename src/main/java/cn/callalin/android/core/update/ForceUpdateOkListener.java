/*
 * Handles OK on the ForceUpdateDialogTask prompt by passing the activity and the result's URL to
 * UpdateManager2.notifyUser with the flag set to true.
 */
package cn.callalin.android.core.update;

import android.content.DialogInterface;

class ForceUpdateOkListener implements DialogInterface.OnClickListener {

	final ForceUpdateDialogTask task;

	ForceUpdateOkListener(ForceUpdateDialogTask task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialog, int which) {
		task.updateManager.notifyUser(task.activity, task.info.getUrl(), true);
	}

}
