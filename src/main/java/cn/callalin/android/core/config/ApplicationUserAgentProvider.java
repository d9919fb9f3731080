/*
 * Adapts the user agent the application reads from a WebView to HttpUtils' provider interface,
 * returning the owner's field on each call.
 */
package cn.callalin.android.core.config;

import cn.callalin.android.core.utils.UserAgentProvider;

class ApplicationUserAgentProvider implements
		UserAgentProvider {

	final CallalinApplication owner;

	ApplicationUserAgentProvider(CallalinApplication owner) {
		this.owner = owner;
	}

	@Override
	public String getUserAgent() {
		return owner.userAgent;
	}

}
