/*
 * Shows a non-cancelable update dialog with two buttons: confirm opens the result's fallback URL
 * through OpenSiteListener, and cancel just closes it via CancelListener. Both listeners reach the
 * activity and result through this task's fields.
 */
package cn.callalin.android.core.update;

import android.app.Activity;
import android.app.AlertDialog;

final class OptionalUpdateTask implements Runnable {

	final Activity activity;
	final UpdateCheckResult info;

	OptionalUpdateTask(final Activity activity, final UpdateCheckResult info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void run() {
		AlertDialog.Builder ab = new AlertDialog.Builder(activity);
		ab.setTitle(info.getTitle());
		ab.setMessage(info.getMessage());
		ab.setCancelable(false);
		ab.setPositiveButton("确定", new OpenSiteListener(this));
		ab.setNegativeButton("取消", new CancelListener(this));
		AlertDialog dialog = ab.create();
		dialog.show();
	}
	
}
