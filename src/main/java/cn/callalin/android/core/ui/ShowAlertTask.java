/*
 * Shows a titled message dialog on the current activity whose single button has no listener and
 * just closes it. The finishing state is checked before building and again before showing.
 */
package cn.callalin.android.core.ui;

import android.app.AlertDialog;

import cn.callalin.android.core.config.AppConfig;

final class ShowAlertTask implements Runnable {
	final String title;
	final String message;

	ShowAlertTask(String title, String message) {
		this.title = title;
		this.message = message;
	}

	@Override
	public void run() {
		if (!AppConfig.currentActivity.isFinishing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(AppConfig.currentActivity);
			builder.setTitle(title).setMessage(message);
			builder.setPositiveButton("确定", null);
			final AlertDialog dialog = builder.create();
			if (!AppConfig.currentActivity.isFinishing()) {
				dialog.show();
			}
		}
	}
}
