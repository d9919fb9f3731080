/*
 * Confirms a page jump by logging the event and turning the zero-based selection into a page
 * number, so position 2 becomes 3. It passes that number to listener.setPageNumber and
 * topicParams.setPageCount, then closes the popup.
 */
package cn.callalin.android.community.controller;

import android.view.View;

class ReplyJumpPageListener implements View.OnClickListener {
	final ReplyTopicController controller;
	ReplyJumpPageListener(final ReplyTopicController replyTopicController) {
		this.controller = replyTopicController;
	}

	@Override
	public void onClick(View v) {
		controller.logEvent("帖子详情页输入框更多跳页");
		controller.listener.setPageNumber(controller.pageAdapter.getSelectedPosition() + 1);
		controller.topicParams.setPageCount(controller.pageAdapter.getSelectedPosition() + 1);
		controller.jumpPopup.dismiss();
	}
}
