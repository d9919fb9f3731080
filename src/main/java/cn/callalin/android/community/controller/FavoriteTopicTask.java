/*
 * Background half of the favorite toggle: it removes or adds the favorite through FavorApi
 * depending on the current flag, updates the shared state only when the call succeeds, then posts
 * a FavoriteResultTask to the UI thread.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.api.FavorApi;

/**
 * 收藏的操作任务
 */
class FavoriteTopicTask implements Runnable {
	final TopicSendController topicController;

	FavoriteTopicTask(TopicSendController topicController) {
		this.topicController = topicController;
	}

	@Override
	public void run() {
		FavorApi favorApi = new FavorApi();
		boolean success;

		if (topicController.state.isFavorited()) {
			success = favorApi.removeFavorite(topicController.state.getTopicId());
			if (success) {
				topicController.state.setFavorited(false);
			}
		} else {
			success = favorApi.addFavorite(topicController.state.getTopicId());
			if (success) {
				topicController.state.setFavorited(true);
			}
		}

		topicController.activity.runOnUiThread(new FavoriteResultTask(this, success));
	}
}
