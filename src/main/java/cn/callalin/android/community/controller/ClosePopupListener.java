/*
 * A click handler that dismisses the controller's report popup and does nothing else.
 */
package cn.callalin.android.community.controller;

import android.view.View;

class ClosePopupListener implements View.OnClickListener {
	final ReplyTopicController controller;

	ClosePopupListener(ReplyTopicController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		this.controller.reportPopup.dismiss();
	}
}
