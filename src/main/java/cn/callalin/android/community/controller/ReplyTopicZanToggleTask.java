/*
 * Toggles the like on the topic. If topicParams says it is liked, it logs an event and calls
 * removeZan; otherwise it logs a different event and calls addZan. A non-null reply counts as
 * success, and only then is the flag flipped. The outcome goes to ZanToggleUiTask on the UI
 * thread.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.api.ZanRecordApi;
import cn.callalin.android.community.db.entity.ZanRecordEntity;

class ReplyTopicZanToggleTask implements Runnable {
	final ReplyTopicController controller;
	ReplyTopicZanToggleTask(ReplyTopicController replyTopicController) {
		this.controller = replyTopicController;
	}

	@Override
	public void run() {
		ZanRecordApi zanApi = new ZanRecordApi();
		// addZan is called only when the topic is not yet liked.
		ZanRecordEntity zanEntity = null;
		boolean success = false;
		if (controller.topicParams.isZanned()) {
			controller.logEvent("帖子详情页帖子中取消点赞按钮");
			// Removal succeeds when removeZan returns non-null, the same rule used for addZan.
			if (zanApi.removeZan(controller.topicId) != null) {
				success = true;
			}
			if (success) {
				controller.topicParams.setZanned(false);
			}
		} else {
			controller.logEvent("帖子详情页帖子中点赞按钮");
			zanEntity = zanApi.addZan(controller.topicId);
			success = (zanEntity != null);
			if (success) {
				controller.topicParams.setZanned(true);
			}
		}

		controller.activity.runOnUiThread(new ZanToggleUiTask(this, success));
	}
}
