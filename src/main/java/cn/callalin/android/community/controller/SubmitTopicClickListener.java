/*
 * The submit button of the report popup. It does nothing while getSelectedReason returns null;
 * otherwise it closes the popup and passes the reason to a ReportTopicTask through
 * AppConfig.execute.
 */
package cn.callalin.android.community.controller;

import android.view.View;

import cn.callalin.android.community.adapter.ReportReasonAdapter;
import cn.callalin.android.core.config.AppConfig;

class SubmitTopicClickListener implements View.OnClickListener {
	final ReplyTopicController controller;
	final ReportReasonAdapter adapter;

	SubmitTopicClickListener(ReplyTopicController controller, ReportReasonAdapter adapter) {
		this.controller = controller;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		String content = this.adapter.getSelectedReason();
		if (content != null) {
			this.controller.reportPopup.dismiss();
			AppConfig.execute(new ReportTopicTask(this, content));
		}
	}
}
