/*
 * Abstract activity that forwards each lifecycle callback it overrides to an ActivityInterceptor,
 * after the framework's own handling. Subclasses supply the statistics page name through
 * StatNameProvider.
 */
package cn.callalin.android.core.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class InterceptorActivity extends Activity implements
		StatNameProvider {

	/**
	 * The field is protected and assigned at field initialization, so a subclass constructor can
	 * replace it before any lifecycle callback runs, as CustomInterceptorActivity does.
	 */
	protected ActivityInterceptor interceptor = new ActivityInterceptor(this,
			this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		interceptor.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		interceptor.handleCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		interceptor.handleDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		interceptor.handlePause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		interceptor.handleRestart();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The interceptor receives the bundle only after the framework has restored its own view
		// state.
		interceptor.restoreState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume also records this activity as AppConfig.currentActivity through the
		// interceptor.
		interceptor.handleResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		interceptor.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		interceptor.handleStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		interceptor.handleStop();
	}

}
