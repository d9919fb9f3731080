/*
 * Replaces the default interceptor, which the superclass field initializer sets during super(),
 * with DebugActivityInterceptor.
 */
package cn.callalin.android.core.config;

public abstract class CustomInterceptorActivity extends InterceptorActivity {

	public CustomInterceptorActivity() {
		super();
		interceptor = new DebugActivityInterceptor(this, this);
	}

}
