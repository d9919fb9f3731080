/*
 * Shows the image selection popup centred in the clicked view's window, then hides the soft
 * keyboard through the controller.
 */
package cn.callalin.android.community.controller;

import android.view.Gravity;
import android.view.View;

class PopupShowClickListener implements View.OnClickListener {
	final ReplyTopicController controller;
	PopupShowClickListener(ReplyTopicController replyTopicController) {
		this.controller = replyTopicController;
	}

	@Override
	public void onClick(View v) {
		controller.selectImagePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
		controller.hideKeyboard();
	}
}
