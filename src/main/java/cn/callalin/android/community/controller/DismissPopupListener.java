/*
 * A click handler that dismisses the controller's report popup, just as ClosePopupListener does.
 */
package cn.callalin.android.community.controller;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
	final ReplyTopicController controller;

	DismissPopupListener(ReplyTopicController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		this.controller.reportPopup.dismiss();
	}
}
