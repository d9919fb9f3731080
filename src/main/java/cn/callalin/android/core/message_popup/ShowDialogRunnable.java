package cn.callalin.android.core.message_popup;

import android.app.Dialog;

/**
 * Shows a message pop-up's dialog on the UI thread once its page asks for it.
 */
final class ShowDialogRunnable implements Runnable {
	final PopupChromeClient popup;

	ShowDialogRunnable(PopupChromeClient popup) {
		this.popup = popup;
	}

	ShowDialogRunnable(CallalinUrlThread thread) {
		this(thread.popup);
	}

	@Override
	public void run() {
		Dialog dialog = popup.dialog;
		if (dialog != null && !popup.params.activity.isFinishing() && !dialog.isShowing()) {
			dialog.show();
		}
	}
}
