/*
 * Clears system messages on the server and then in the local MessageDao only if that call
 * succeeded, and passes the outcome to ClearMessagesUiTask on the activity's UI thread.
 */
package cn.callalin.android.community.controller;

class ClearMessagesTask implements Runnable {
	final MessageListController controller;
	ClearMessagesTask(MessageListController messageListController) {
		this.controller = messageListController;
	}

	@Override
	public void run() {
		final boolean success = controller.messageApi.clearSystemMessages();
		if (success) {
			controller.messageDb.clearSystemMessages();
		}
		controller.activity.runOnUiThread(new ClearMessagesUiTask(this, success));
	}
}
