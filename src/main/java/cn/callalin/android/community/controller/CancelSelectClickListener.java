/*
 * Click handler for the add-image tile: it shows the controller's image-source popup centred over
 * the clicked view, then hides the soft keyboard.
 */
package cn.callalin.android.community.controller;

import android.view.Gravity;
import android.view.View;

class CancelSelectClickListener implements View.OnClickListener {
	final TopicSendController topicController;

	CancelSelectClickListener(TopicSendController topicController) {
		this.topicController = topicController;
	}

	@Override
	public void onClick(View v) {
		topicController.trackEvent("点击 取消选择图片窗口");
		topicController.selectPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
		topicController.hideKeyboard();
	}
}
