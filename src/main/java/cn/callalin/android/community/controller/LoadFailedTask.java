/*
 * Runs on the UI thread after a reply-message load fails. It ends the refresh state of the list
 * that matches the controller's type. It shows a network-failure toast only when showEmptyHint is
 * set.
 */
package cn.callalin.android.community.controller;

import android.widget.Toast;

import cn.callalin.android.community.api.data.ReplyMessageType;

class LoadFailedTask implements Runnable {
	final MessageReplyController controller;

	LoadFailedTask(MessageReplyController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		if (controller.type == ReplyMessageType.ReplyMe) {
			this.controller.activity.replyMeList.onRefreshComplete();
		} else {
			this.controller.activity.myReplyList.onRefreshComplete();
		}
		if (controller.showEmptyHint) {
			Toast.makeText(controller.activity, "数据加载失败，请检查网络状态！",
					Toast.LENGTH_SHORT).show();
		}
	}
}
