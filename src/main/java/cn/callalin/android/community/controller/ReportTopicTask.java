/*
 * Runs the network part of reporting a topic. It logs an event, sends the chosen reason and the
 * controller's topic id to TopicApi, and then posts the boolean result to the UI thread as a
 * ReportResultToast.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.api.TopicApi;
import cn.callalin.android.community.api.TopicApi.TopicType;

class ReportTopicTask implements Runnable {
	final SubmitTopicClickListener parent;
	final String content;

	ReportTopicTask(SubmitTopicClickListener parent, String content) {
		this.parent = parent;
		this.content = content;
	}

	@Override
	public void run() {
		this.parent.controller.logEvent("帖子详情页输入框更多举报");
		TopicApi api = new TopicApi();
		boolean result = api.reportTopic(content, Long.valueOf(parent.controller.topicId),
				TopicType.topic);
		parent.controller.activity.runOnUiThread(new ReportResultToast(this, result));
	}
}
