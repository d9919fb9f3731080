/*
 * Shows a short toast with the given text, using the application context; StringUtils.showToast
 * posts it to the main thread.
 */
package cn.callalin.android.core.utils;

import android.widget.Toast;

import cn.callalin.android.core.config.AppConfig;

final class ToastRunnable implements Runnable {
	final String msg;

	ToastRunnable(String msg) {
		this.msg = msg;
	}

	@Override
	public void run() {
		Toast.makeText(AppConfig.getApplication(), msg, Toast.LENGTH_SHORT)
				.show();
	}

}
