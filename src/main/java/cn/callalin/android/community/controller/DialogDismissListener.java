/*
 * Click handler that closes the controller's jumpPopup, the same action ReplyDismissListener
 * performs.
 */
package cn.callalin.android.community.controller;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final ReplyTopicController controller;
	DialogDismissListener(ReplyTopicController replyTopicController) {
		this.controller = replyTopicController;
	}

	@Override
	public void onClick(View v) {
		controller.jumpPopup.dismiss();
	}
}
