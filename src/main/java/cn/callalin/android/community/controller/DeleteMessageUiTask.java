/*
 * Reports one message deletion with a short toast. Only on success does it delete the message from
 * MessageDao and remove it from the adapter.
 */
package cn.callalin.android.community.controller;

import android.view.View;
import android.widget.Toast;

class DeleteMessageUiTask implements Runnable {
	final DeleteMessageTask task;
	final boolean success;
	DeleteMessageUiTask(DeleteMessageTask deleteMessageTask, boolean success) {
		this.task = deleteMessageTask;
		this.success = success;
	}

	@Override
	public void run() {
		String msg = "操作成功";
		if (!success) {
			msg = "操作失败";
		}
		Toast.makeText(task.controller.activity, msg, Toast.LENGTH_SHORT).show();

		if (success) {
			task.controller.messageDb.deleteSystemMessageById(task.message.getEntity().getMessageId());
			task.controller.activity.systemMessageAdapter.removeItem(task.message);
			// The empty text is shown once the last item is gone; it is never hidden here, because
			// MessageListController.onSuccess handles that.
			if (task.controller.activity.systemMessageAdapter.getCount() <= 0) {
				task.controller.activity.systemMessageEmptyText.setVisibility(View.VISIBLE);
			}
		}
	}
}
