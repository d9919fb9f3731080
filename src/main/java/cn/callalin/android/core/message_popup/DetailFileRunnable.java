package cn.callalin.android.core.message_popup;

import android.net.Uri;

import java.io.File;

/**
 * Loads a message's cached detail page into the pop-up's web view.
 */
final class DetailFileRunnable implements Runnable {
	final CallalinUrlThread thread;
	final File file;

	DetailFileRunnable(CallalinUrlThread thread, File file) {
		this.thread = thread;
		this.file = file;
	}

	@Override
	public void run() {
		thread.webView.loadUrl(Uri.fromFile(file).toString());
	}
}
