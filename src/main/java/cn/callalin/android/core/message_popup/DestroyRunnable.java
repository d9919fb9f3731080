package cn.callalin.android.core.message_popup;

import android.view.ViewGroup;

/**
 * The page asked to be destroyed: its web view leaves its parent and is freed.
 */
final class DestroyRunnable implements Runnable {
	final CallalinUrlThread thread;

	DestroyRunnable(CallalinUrlThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		try {
			if (thread.webView.getParent() instanceof ViewGroup) {
				((ViewGroup) thread.webView.getParent()).removeView(thread.webView);
			}
			thread.webView.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
