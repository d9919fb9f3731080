/*
 * Confirm handler for ForceUpdateTask's dialog; it only dismisses the dialog and never reads the
 * stored owner.
 */
package cn.callalin.android.core.update;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	
	final ForceUpdateTask owner;
	
	DismissListener(ForceUpdateTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
