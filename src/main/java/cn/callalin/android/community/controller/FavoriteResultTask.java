/*
 * Runs on the UI thread after a favorite toggle finishes and shows a toast either way. On success
 * it redraws the star from the already-updated state and tells the listener the topic's new
 * favorite flag.
 */
package cn.callalin.android.community.controller;

import android.widget.Toast;

import cn.callalin.android.community.Drawable2;

/**
 * 收藏操作的结果回调，用来响应用户界面的变化，以及通知调用者
 */
class FavoriteResultTask implements Runnable {
	final FavoriteTopicTask parent;
	final boolean success;

	FavoriteResultTask(FavoriteTopicTask parent, boolean success) {
		this.parent = parent;
		this.success = success;
	}

	@Override
	public void run() {
		String msg;
		if (success) {
			msg = "收藏成功";
			// FavoriteTopicTask has already flipped the flag on success, so this reads the new
			// value.
			if (parent.topicController.state.isFavorited()) {
				parent.topicController.starButton.setImageResource(Drawable2.btn_star_full);
			} else {
				parent.topicController.starButton.setImageResource(Drawable2.btn_star_empty);
			}
			parent.topicController.listener.onFavoriteChanged(
					parent.topicController.state.getTopicId(), parent.topicController.state.isFavorited());
		} else {
			msg = "收藏失败";
		}
		Toast.makeText(parent.topicController.activity, msg, Toast.LENGTH_LONG).show();
	}
}
