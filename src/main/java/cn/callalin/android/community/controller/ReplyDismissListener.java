/*
 * Click handler that closes jumpPopup, the same action DialogDismissListener performs.
 */
package cn.callalin.android.community.controller;

import android.view.View;

class ReplyDismissListener implements View.OnClickListener {
	final ReplyTopicController controller;
	ReplyDismissListener(ReplyTopicController replyTopicController) {
		this.controller = replyTopicController;
	}

	@Override
	public void onClick(View v) {
		controller.jumpPopup.dismiss();
	}
}
