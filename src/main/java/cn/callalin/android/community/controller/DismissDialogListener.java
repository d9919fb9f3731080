/*
 * Closes the controller's option popup, clearing its optionShowing flag just before the dismiss.
 */
package cn.callalin.android.community.controller;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final ReplyTopicController controller;

	DismissDialogListener(ReplyTopicController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		this.controller.optionShowing = false;
		this.controller.optionPopup.dismiss();
	}
}
