/*
 * Cancel handler for OptionalUpdateTask's dialog; it only dismisses the dialog and never reads the
 * stored owner.
 */
package cn.callalin.android.core.update;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
	
	final OptionalUpdateTask owner;
	
	CancelListener(OptionalUpdateTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
