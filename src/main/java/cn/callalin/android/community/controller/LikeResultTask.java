/*
 * UI-thread callback for a like toggle: it toasts success or failure and, on success, sets the
 * heart icon from the already-flipped state and passes the listener the record entity, topic id
 * and new flag.
 */
package cn.callalin.android.community.controller;

import android.widget.Toast;

import cn.callalin.android.community.Drawable2;
import cn.callalin.android.community.db.entity.ZanRecordEntity;

/**
 * 点赞操作的结果回调，用来响应用户界面，以及通知调用者
 */
class LikeResultTask implements Runnable {
	final LikeTopicTask parent;
	final boolean success;
	final ZanRecordEntity entity;

	LikeResultTask(LikeTopicTask parent, boolean success,
			ZanRecordEntity entity) {
		this.parent = parent;
		this.success = success;
		this.entity = entity;
	}

	@Override
	public void run() {
		if (success) {
			Toast.makeText(parent.topicController.activity, "赞操作成功", Toast.LENGTH_LONG).show();
			if (parent.topicController.state.isLiked()) {
				parent.topicController.heartButton.setImageResource(Drawable2.icon_live_liked);
			} else {
				parent.topicController.heartButton.setImageResource(Drawable2.icon_live);
			}
			// entity is null after an unlike, because LikeTopicTask keeps only the record returned
			// by addZan.
			parent.topicController.listener.onLikeChanged(entity,
					parent.topicController.state.getTopicId(), parent.topicController.state.isLiked());
		} else {
			Toast.makeText(parent.topicController.activity, "赞操作失败", Toast.LENGTH_LONG).show();
		}
	}
}
