/*
 * Receives TopicSendService replies sent through a Messenger: it closes the progress dialog and
 * toasts msg.obj, which must be non-null; what == 0 also clears and resets the bar and notifies
 * the listener.
 */
package cn.callalin.android.community.controller;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SendMessageHandler extends Handler {
	final TopicSendController topicController;

	SendMessageHandler(TopicSendController topicController) {
		this.topicController = topicController;
	}

	@Override
	public void handleMessage(Message msg) {
		topicController.progressDialog.dismiss();
		Toast.makeText(topicController.activity, msg.obj.toString(),
				Toast.LENGTH_SHORT).show();
		if (msg.what == 0) {
			topicController.contentEdit.setText("");
			topicController.reset();
			topicController.listener.onSendFinished();
		}
	}
}
