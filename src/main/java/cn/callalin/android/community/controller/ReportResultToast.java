/*
 * Shows a long toast saying whether the report was sent, reaching the activity through the report
 * task's parent controller.
 */
package cn.callalin.android.community.controller;

import android.widget.Toast;

class ReportResultToast implements Runnable {
	final ReportTopicTask outer;
	final boolean success;

	ReportResultToast(ReportTopicTask outer, boolean success) {
		this.outer = outer;
		this.success = success;
	}

	@Override
	public void run() {
		if (success) {
			Toast.makeText(outer.parent.controller.activity, "举报发送成功",
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(outer.parent.controller.activity, "举报发送失败",
					Toast.LENGTH_LONG).show();
		}
	}
}
