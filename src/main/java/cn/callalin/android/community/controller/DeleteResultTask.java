/*
 * Handles a finished deletion on the UI thread. On success it removes the reply from the adapter
 * that matches the controller's type, and it shows that list's empty text once no rows remain. A
 * toast reports success or failure either way.
 */
package cn.callalin.android.community.controller;

import android.view.View;
import android.widget.Toast;

import cn.callalin.android.community.api.data.ReplyMessageType;

class DeleteResultTask implements Runnable {
	final DeleteReplyTask task;
	final boolean success;

	DeleteResultTask(DeleteReplyTask task, boolean success) {
		this.task = task;
		this.success = success;
	}

	@Override
	public void run() {
		String msg = success ? "删除成功" : "删除失败";
		if (success) {
			if (task.controller.type == ReplyMessageType.ReplyMe) {
				task.controller.activity.replyMeAdapter.removeReply(task.reply);
				// This only ever shows the empty text; MessageReplyController.onSuccess is the
				// code that hides it again.
				if (task.controller.activity.replyMeAdapter.getCount() < 1) {
					task.controller.activity.replyMeEmptyText.setVisibility(View.VISIBLE);
				}
			} else {
				task.controller.activity.myReplyAdapter.removeReply(task.reply);
				if (task.controller.activity.myReplyAdapter.getCount() < 1) {
					task.controller.activity.myReplyEmptyText.setVisibility(View.VISIBLE);
				}
			}
		}
		Toast.makeText(task.controller.activity, msg, Toast.LENGTH_SHORT).show();
	}
}
