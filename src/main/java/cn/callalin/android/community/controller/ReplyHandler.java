/*
 * Handles the reply result message. It always dismisses the progress dialog and toasts msg.obj;
 * when what is 0 it also clears the text, resets the controller and notifies the listener.
 */
package cn.callalin.android.community.controller;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ReplyHandler extends Handler {
	final ReplyTopicController controller;
	ReplyHandler(ReplyTopicController replyTopicController) {
		this.controller = replyTopicController;
	}

	@Override
	public void handleMessage(Message msg) {
		controller.progressDialog.dismiss();
		// msg.obj must not be null, since toString is called on it.
		Toast.makeText(controller.activity, msg.obj.toString(), Toast.LENGTH_SHORT).show();
		if (msg.what == 0) { // success
			controller.contentEdit.setText("");
			controller.reset();
			controller.listener.onDataCleared();
		}
	}
}
