/*
 * Shows a long toast with the given text on the current activity, skipping it when that activity
 * is finishing.
 */
package cn.callalin.android.core.ui;

import android.widget.Toast;

import cn.callalin.android.core.config.AppConfig;

final class ShowToastTask implements Runnable {
	final String message;

	ShowToastTask(String message) {
		this.message = message;
	}

	@Override
	public void run() {
		if (!AppConfig.currentActivity.isFinishing()) {
			Toast.makeText(AppConfig.currentActivity, message, Toast.LENGTH_LONG).show();
		}
	}
}
