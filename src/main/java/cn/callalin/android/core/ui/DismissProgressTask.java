/*
 * Dismisses the shared progress dialog if one exists; UiHelper posts this to the main thread.
 */
package cn.callalin.android.core.ui;

final class DismissProgressTask implements Runnable {
	@Override
	public void run() {
		if (UiHelper.progressDialog != null) {
			UiHelper.progressDialog.dismiss();
		}
	}
}
