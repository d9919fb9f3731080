/*
 * Flips the topic's favorite state on the server. It removes the favorite if topicParams says it
 * is favorited and adds one otherwise, changing the flag only when the call succeeds. It then
 * posts the outcome to FavoriteToggleUiTask on the UI thread.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.api.FavorApi;

class FavoriteToggleTask implements Runnable {
	final ReplyTopicController controller;
	FavoriteToggleTask(ReplyTopicController replyTopicController) {
		this.controller = replyTopicController;
	}

	@Override
	public void run() {
		FavorApi favorApi = new FavorApi();
		boolean success;
		if (controller.topicParams.isFavorited()) {
			success = favorApi.removeFavorite(controller.topicId);
			if (success) {
				controller.topicParams.setFavorited(false);
			}
		} else {
			success = favorApi.addFavorite(controller.topicId);
			if (success) {
				controller.topicParams.setFavorited(true);
			}
		}

		controller.activity.runOnUiThread(new FavoriteToggleUiTask(this, success));
	}
}
