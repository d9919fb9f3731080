/*
 * A click handler that dismisses the controller's image-selection popup and does nothing else.
 */
package cn.callalin.android.community.controller;

import android.view.View;

class DismissWindowListener implements View.OnClickListener {
	final ReplyTopicController controller;

	DismissWindowListener(ReplyTopicController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		this.controller.selectImagePopup.dismiss();
	}
}
