package cn.callalin.android.core.message_popup;

import android.webkit.WebView;

/**
 * Hands a page the key under which its requested message list waits: the page's callback script gets
 * {"value":"<uuid>"} in place of $context and fetches the list with /fetchcontext.
 */
final class JsContextInjector implements Runnable {
	final PopupChromeClient owner;
	final String uuid;
	final String script;
	final WebView webView;

	JsContextInjector(PopupChromeClient owner, String uuid, String script, WebView webView) {
		this.owner = owner;
		this.uuid = uuid;
		this.script = script;
		this.webView = webView;
	}

	@Override
	public void run() {
		if (!owner.params.activity.isFinishing() && script != null) {
			webView.loadUrl("javascript:" + script.replace("$context", "{\"value\":\"" + uuid + "\"}"));
		}
	}
}
