/*
 * Loads chapters for 100 and then for 200, then the mode items, into the application instance on
 * whatever thread runs it.
 */
package com.zenranix.jiakao.android;

import com.zenranix.jiakao.android.data.MyApplication;

class InitAppRunnable
		implements Runnable {
	final SelectDriveSchool activity;

	InitAppRunnable(SelectDriveSchool activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MyApplication.getInstance().loadChapters(100);
		MyApplication.getInstance().loadChapters(200);
		MyApplication.getInstance().loadModeItems();
	}
}
