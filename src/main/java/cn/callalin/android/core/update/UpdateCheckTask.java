package cn.callalin.android.core.update;

import android.app.Activity;
import android.app.ProgressDialog;

import cn.callalin.android.core.config.AppConfig;

/**
 * Asked for by the user: shows a progress dialog on the UI thread and downloads the update package
 * from the given URL in the background, with toasts for the outcome.
 */
final class UpdateCheckTask implements Runnable {
	final UpdateManager2 manager;
	final Activity activity;
	final String url;

	UpdateCheckTask(UpdateManager2 manager, Activity activity, String url) {
		this.manager = manager;
		this.activity = activity;
		this.url = url;
	}

	public void run() {
		final ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage("正在下载更新，请稍侯...");
		dialog.setCancelable(false);
		dialog.show();
		AppConfig.execute(new Runnable() {
			public void run() {
				manager.runDownload(activity, true, dialog, url);
			}
		});
	}
}
