/*
 * Asks the server to delete one system message by its message id and hands the boolean result to
 * DeleteMessageUiTask on the UI thread, which makes every local change.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.SystemMessageData;

class DeleteMessageTask implements Runnable {
	final MessageListController controller;
	final SystemMessageData message;
	DeleteMessageTask(MessageListController messageListController, SystemMessageData data) {
		this.controller = messageListController;
		this.message = data;
	}

	@Override
	public void run() {
		boolean success = controller.messageApi.deleteSystemMessage(message.getEntity().getMessageId());
		controller.activity.runOnUiThread(new DeleteMessageUiTask(this, success));
	}
}
