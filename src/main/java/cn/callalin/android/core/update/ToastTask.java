package cn.callalin.android.core.update;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast; posted to the UI thread.
 */
final class ToastTask implements Runnable {
	final Context context;
	final String message;

	ToastTask(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	public void run() {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
