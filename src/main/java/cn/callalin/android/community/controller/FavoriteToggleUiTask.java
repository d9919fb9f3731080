/*
 * Applies a favorite toggle on the UI thread. On success it sets the star icon and reports the
 * state to the page listener; on failure it shows a long toast and leaves the icon as it was.
 */
package cn.callalin.android.community.controller;

import android.widget.Toast;

import cn.callalin.android.community.Drawable2;

class FavoriteToggleUiTask implements Runnable {
	final FavoriteToggleTask task;
	final boolean success;
	FavoriteToggleUiTask(FavoriteToggleTask favoriteToggleTask, boolean success) {
		this.task = favoriteToggleTask;
		this.success = success;
	}

	@Override
	public void run() {
		if (success) {
			// The flag has already been flipped by FavoriteToggleTask, so a full star here means
			// the topic is now favorited.
			if (task.controller.topicParams.isFavorited()) {
				task.controller.starButton.setImageResource(Drawable2.btn_star_full);
			} else {
				task.controller.starButton.setImageResource(Drawable2.btn_star_empty);
			}
			task.controller.listener.setFavoriteState(task.controller.topicParams.getTopicId(),
					task.controller.topicParams.isFavorited());
		} else
			Toast.makeText(task.controller.activity, "操作失败",
					Toast.LENGTH_LONG).show();
	}
}
