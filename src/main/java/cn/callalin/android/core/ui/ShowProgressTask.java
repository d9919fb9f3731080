/*
 * Replaces the shared progress dialog. Any existing one is dismissed, then a new non-cancelable
 * one with the given text is stored in UiHelper.progressDialog and shown unless the current
 * activity is finishing.
 */
package cn.callalin.android.core.ui;

import android.app.ProgressDialog;

import cn.callalin.android.core.config.AppConfig;

final class ShowProgressTask implements Runnable {
	final String message;

	ShowProgressTask(String message) {
		this.message = message;
	}

	@Override
	public void run() {
		if (UiHelper.progressDialog != null) {
			UiHelper.progressDialog.dismiss();
		}
		UiHelper.progressDialog = new ProgressDialog(AppConfig.currentActivity);
		UiHelper.progressDialog.setCancelable(false);
		UiHelper.progressDialog.setMessage(message);
		if (!AppConfig.currentActivity.isFinishing()) {
			UiHelper.progressDialog.show();
		}
	}
}
