/*
 * Tells the page listener its data changed each time the view gains focus; losing focus does
 * nothing.
 */
package cn.callalin.android.community.controller;

import android.view.View;

class ReplyFocusChangeListener implements View.OnFocusChangeListener {
	final ReplyTopicController controller;
	ReplyFocusChangeListener(ReplyTopicController replyTopicController) {
		this.controller = replyTopicController;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			controller.listener.onDataChanged();
		}
	}
}
