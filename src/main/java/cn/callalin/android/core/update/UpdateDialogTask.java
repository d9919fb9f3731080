/*
 * Runnable that shows a non-cancelable alert for an UpdateCheckResult, whose OK button opens the
 * result's URL through UpdateOpenListener; a Cancel button handled by UpdateCancelListener appears
 * only for a non-forced result.
 */
package cn.callalin.android.core.update;

import android.app.Activity;
import android.app.AlertDialog;

final class UpdateDialogTask implements Runnable {

	final Activity activity;

	final UpdateCheckResult info;

	UpdateDialogTask(Activity activity, UpdateCheckResult info) {
		super();
		this.activity = activity;
		this.info = info;
	}

	public void run() {

		AlertDialog.Builder ab = new AlertDialog.Builder(activity);
		ab.setTitle(info.getTitle());
		ab.setMessage(info.getMessage());
		ab.setCancelable(false);

		ab.setPositiveButton("确定", new UpdateOpenListener(this));

		if (!info.isForced()) {
		    ab.setNegativeButton("取消", new UpdateCancelListener(this));
		}

		AlertDialog dlg = ab.create();
		dlg.show();

	}

}
