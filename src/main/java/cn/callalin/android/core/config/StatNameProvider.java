/*
 * Supplies the page name the interceptor passes to StatHelper on resume and pause.
 */
package cn.callalin.android.core.config;

public interface StatNameProvider {

	public String getStatName();
}
