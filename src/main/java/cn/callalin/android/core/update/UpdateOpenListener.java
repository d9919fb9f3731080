/*
 * OK handler for the UpdateDialogTask prompt: it starts an ACTION_VIEW intent for the result's URL
 * from the task's activity.
 */
package cn.callalin.android.core.update;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UpdateOpenListener implements DialogInterface.OnClickListener {

	final UpdateDialogTask task;

	UpdateOpenListener(UpdateDialogTask task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(task.info.getUrl()));
		task.activity.startActivity(intent);
	}
}
