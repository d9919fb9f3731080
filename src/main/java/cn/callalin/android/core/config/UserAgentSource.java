package cn.callalin.android.core.config;

/**
 * Implemented by CallalinApplication from the WebView user agent.
 */
public interface UserAgentSource {

	public String getUserAgent();
}
