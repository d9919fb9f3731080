/*
 * Runs on the UI thread after a failed message load, ending the list's refresh state and showing a
 * short failure toast.
 */
package cn.callalin.android.community.controller;

import android.widget.Toast;

class MessageListLoadFailedTask implements Runnable {
	final MessageListController controller;
	MessageListLoadFailedTask(MessageListController messageListController) {
		this.controller = messageListController;
	}

	@Override
	public void run() {
		controller.activity.systemMessageList.onRefreshComplete();
		Toast.makeText(controller.activity, "数据加载失败，请检查网络状态！", Toast.LENGTH_SHORT).show();
	}
}
