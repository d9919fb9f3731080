/*
 * FragmentActivity counterpart of InterceptorActivity. It forwards each overridden lifecycle
 * callback to an ActivityInterceptor after calling super, so fragment-based screens get the same
 * injection, statistics and timeout handling.
 */
package cn.callalin.android.core.config;

import android.content.Intent;
import android.os.Bundle;

public abstract class SupportInterceptorActivity extends android.support.v4.app.FragmentActivity implements StatNameProvider {

	/**
	 * Private, so subclasses cannot swap in a different interceptor the way
	 * CustomInterceptorActivity does.
	 */
	private ActivityInterceptor interceptor = new ActivityInterceptor(this, this);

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
		// Pause records the time from which the next resume measures its timeout gap.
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
		interceptor.restoreState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resume sets the current activity, opens the statistics page and may raise the session
		// timeout.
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
