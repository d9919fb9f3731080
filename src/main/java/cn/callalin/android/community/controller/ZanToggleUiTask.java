package cn.callalin.android.community.controller;

import android.widget.Toast;

import cn.callalin.android.community.Drawable2;

/**
 * Applies a like toggle on the UI thread. On success it picks the liked or plain heart icon from
 * the flag the background task already flipped and passes the new state to the listener; on
 * failure it shows a long toast.
 */
class ZanToggleUiTask implements Runnable {
	final ReplyTopicZanToggleTask task;
	final boolean success;
	ZanToggleUiTask(ReplyTopicZanToggleTask zanToggleTask, boolean success) {
		this.task = zanToggleTask;
		this.success = success;
	}

	@Override
	public void run() {
		if (success) {
			if (task.controller.topicParams.isZanned()) {
				task.controller.heartButton.setImageResource(Drawable2.icon_live_liked);
			} else {
				task.controller.heartButton.setImageResource(Drawable2.icon_live);
			}
			task.controller.listener.setZanState(task.controller.topicParams.getTopicId(),
					task.controller.topicParams.isZanned());
		} else
			Toast.makeText(task.controller.activity, "操作失败",
					Toast.LENGTH_LONG).show();
	}
}
