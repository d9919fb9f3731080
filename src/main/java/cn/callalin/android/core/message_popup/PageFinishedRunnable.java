package cn.callalin.android.core.message_popup;

/**
 * Some time after a background message page finished and ran its scripts, its web view is freed.
 */
final class PageFinishedRunnable implements Runnable {
	final ScriptInjectWebViewClient client;

	PageFinishedRunnable(ScriptInjectWebViewClient client) {
		this.client = client;
	}

	@Override
	public void run() {
		client.webView.destroy();
	}
}
