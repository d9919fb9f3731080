/*
 * Background half of the like toggle: it unlikes or likes through ZanRecordApi depending on the
 * current flag, flips the shared state only on success, then posts a LikeResultTask to the UI
 * thread.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.api.ZanRecordApi;
import cn.callalin.android.community.db.entity.ZanRecordEntity;

/**
 * 负责点赞操作的任务类
 */
class LikeTopicTask implements Runnable {
	final TopicSendController topicController;

	LikeTopicTask(TopicSendController controller) {
		this.topicController = controller;
	}

	@Override
	public void run() {
		ZanRecordApi zanRecordApi = new ZanRecordApi();
		ZanRecordEntity zanRecordEntity = null;

		boolean success;
		if (topicController.state.isLiked()) {
			// A removal counts as successful when the API returns any non-null value; that value
			// itself is discarded.
			success = zanRecordApi.removeZan(topicController.state.getTopicId()) != null;
			if (success) {
				topicController.state.setLiked(false);
			}
		} else {
			zanRecordEntity = zanRecordApi.addZan(topicController.state.getTopicId());
			success = zanRecordEntity != null;
			if (success) {
				topicController.state.setLiked(true);
			}
		}

		// 通知点赞的结果
		topicController.activity.runOnUiThread(new LikeResultTask(this, success, zanRecordEntity));
	}
}
