/*
 * Shows a confirm dialog on the current activity with confirm and cancel buttons. The caller's
 * listeners from UiHelper.showConfirm are passed through unchanged. The activity is checked for
 * finishing before building and again before showing.
 */
package cn.callalin.android.core.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.callalin.android.core.config.AppConfig;

final class ShowConfirmTask implements Runnable {
	final String message;
	final DialogInterface.OnClickListener positiveListener;
	final DialogInterface.OnClickListener negativeListener;

	ShowConfirmTask(String message, DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener) {
		this.message = message;
		this.positiveListener = positiveListener;
		this.negativeListener = negativeListener;
	}

	@Override
	public void run() {
		if (!AppConfig.currentActivity.isFinishing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(AppConfig.currentActivity);
			builder.setTitle("确认").setMessage(message);
			// Back presses and outside taps cannot close the dialog, so the user must pick one of
			// the two buttons.
			builder.setCancelable(false);
			builder.setPositiveButton("确定", positiveListener);
			builder.setNegativeButton("取消", negativeListener);
			AlertDialog dialog = builder.create();
			if (!AppConfig.currentActivity.isFinishing()) {
				dialog.show();
			}
		}
	}
}
