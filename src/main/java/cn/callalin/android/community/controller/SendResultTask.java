/*
 * Shows the outcome of a reply send on the UI thread as a toast. On success it also broadcasts an
 * intent with a fixed action string, so any receiver registered for that action can react to the
 * new reply.
 */
package cn.callalin.android.community.controller;

import android.content.Intent;
import android.widget.Toast;

class SendResultTask implements Runnable {
	final SendReplyTask task;
	final boolean result;

	SendResultTask(SendReplyTask task, boolean result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		if (this.result) {
			Toast.makeText(task.dialog.dialog.activity, "操作成功", Toast.LENGTH_LONG).show();
			task.dialog.dialog.activity.sendBroadcast(new Intent(
					"ReplyCommentController_action_reply_comment_ok"));
		} else {
			Toast.makeText(task.dialog.dialog.activity, "操作失败", Toast.LENGTH_LONG).show();
		}
	}
}
