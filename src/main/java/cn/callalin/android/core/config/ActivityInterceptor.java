/*
 * Holds the lifecycle work shared by the interceptor activities, which forward their callbacks
 * here. On create, an activity class annotated with ContentView gets its extras, layout, views,
 * click bindings and an after-views hook through the Injector. On resume and pause it brackets a
 * statistics page and compares the persisted pause time with the configured interval to decide
 * whether to raise the session timeout callback.
 */
package cn.callalin.android.core.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.callalin.android.core.annotation.ContentView;
import cn.callalin.android.core.annotation.inject.Injector;
import cn.callalin.android.core.annotation.inject.ViewFinder;
import cn.callalin.android.core.utils.StatHelper;

public class ActivityInterceptor implements ViewFinder {

	private StatNameProvider host;
	private boolean contentInjected;

	protected Activity activity;
	protected Injector injector;

	public ActivityInterceptor(Activity activity, StatNameProvider host) {
		this.activity = activity;
		this.host = host;
		this.injector = new Injector(activity, Activity.class, this);
	}

	@Override
	public View findView(int id) {
		return activity.findViewById(id);
	}

	public void handleStart() {

	}

	public void handleActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only activities whose content the Injector built in handleCreate receive injected result
		// handling; others skip it.
		if (contentInjected) {
			injector.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void handleCreate(Bundle savedInstanceState) {
		if (activity.getClass().isAnnotationPresent(ContentView.class)) {
			contentInjected = true;
			injector.injectExtras(activity.getIntent().getExtras());
			View contentView = injector.createView(activity.getLayoutInflater(), null,
					savedInstanceState);
			// The content view must be set before injectViews, because findView resolves ids
			// through the activity's own view hierarchy.
			activity.setContentView(contentView);
			injector.injectViews();
			injector.bindClicks();
			injector.invokeAfterViews();
		}
	}

	public void handleRestart() {

	}

	public void restoreState(Bundle savedInstanceState) {
		injector.restoreInstanceState(savedInstanceState);
	}

	public void handleResume() {
		AppConfig.currentActivity = activity;
		StatHelper.startPage(activity, host.getStatName());
		ResumeTimeoutListener listener = AppConfig.getTimeoutListener();
		if (listener != null) {
			long lastPauseTime = AppConfig.getLastPauseTime();
			if (lastPauseTime > 0) {
				// The pause time is persisted, so the gap spans process restarts. For example, an
				// activity paused at T and resumed at T plus six minutes, with the default 300000
				// ms interval, fires the callback; switching between two activities of the app
				// leaves only a tiny gap.
				if (System.currentTimeMillis() - lastPauseTime > AppConfig
						.getAdStartupInterval()) {
					listener.onSessionTimeout(activity);
				}
			}
		}
	}

	public void saveState(Bundle outState) {
		if (contentInjected) {
			injector.saveInstanceState(outState);
		}
	}



	public void handlePause() {
		AppConfig.recordPauseTime();
		StatHelper.endPage(activity, host.getStatName());
	}

	public void handleStop() {

	}

	public void handleDestroy() {

	}

}
