/*
 * Runs the network part of deleting a reply message. It calls the api with the reply's message id
 * and then posts the boolean outcome to the UI thread as a DeleteResultTask.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.data.MessageReplyData;

class DeleteReplyTask implements Runnable {
	final MessageReplyController controller;
	final MessageReplyData reply;

	DeleteReplyTask(MessageReplyController controller, MessageReplyData reply) {
		this.controller = controller;
		this.reply = reply;
	}

	@Override
	public void run() {
		boolean success = this.controller.api.deleteReplyMessage(reply.getEntity().getMessageId());
		controller.activity.runOnUiThread(new DeleteResultTask(this, success));
	}
}
