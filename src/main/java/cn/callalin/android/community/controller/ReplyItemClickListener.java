/*
 * Marks the tapped row of the page picker as selected in pageAdapter; ReplyJumpPageListener later
 * reads that selection.
 */
package cn.callalin.android.community.controller;

import android.view.View;
import android.widget.AdapterView;

class ReplyItemClickListener implements AdapterView.OnItemClickListener {
	final ReplyTopicController controller;
	ReplyItemClickListener(ReplyTopicController replyTopicController) {
		this.controller = replyTopicController;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		controller.pageAdapter.setSelected(position, view);
	}
}
