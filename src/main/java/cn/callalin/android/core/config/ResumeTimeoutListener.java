/*
 * Invoked by ActivityInterceptor.handleResume once the gap since the persisted pause time exceeds
 * getAdStartupInterval.
 */
package cn.callalin.android.core.config;

import android.app.Activity;

public interface ResumeTimeoutListener {

	/**
	 * 应用离开前台超过设定的时长后，再次回到前台时在Activity的onResume中回调。
	 * */
	public void onSessionTimeout(Activity resumedActivity);
}
