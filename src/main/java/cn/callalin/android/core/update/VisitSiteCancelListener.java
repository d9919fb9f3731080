package cn.callalin.android.core.update;

import android.content.DialogInterface;

/**
 * Cancel on the official site dialog only closes it.
 */
final class VisitSiteCancelListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
