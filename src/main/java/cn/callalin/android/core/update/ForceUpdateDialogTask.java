/*
 * Runnable that builds and shows an alert for an UpdateCheckResult; OK goes through
 * ForceUpdateOkListener, and a Cancel button is added only when the result is not forced.
 */
package cn.callalin.android.core.update;

import android.app.Activity;
import android.app.AlertDialog;

class ForceUpdateDialogTask implements Runnable {

	final Activity activity;
	final UpdateCheckResult info;
	final UpdateManager2 updateManager;

	ForceUpdateDialogTask(UpdateManager2 updateManager, Activity activity, UpdateCheckResult info) {
		this.updateManager = updateManager;
		this.activity = activity;
		this.info = info;
	}

	public void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(info.getTitle());
		builder.setMessage(info.getMessage());
		// Not cancelable, so neither Back nor a touch outside closes it, and a forced prompt can
		// only be left through OK.
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new ForceUpdateOkListener(this));

		if (!info.isForced()) {
		    builder.setNegativeButton("取消", new ForceUpdateCancelListener(this));
		}

		AlertDialog dlg = builder.create();
		dlg.show();
	}
}
