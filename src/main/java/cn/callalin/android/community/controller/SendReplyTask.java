package cn.callalin.android.community.controller;

import cn.callalin.android.community.api.ReplyApi;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.core.ui.UiHelper;

/**
 * Runs off the UI thread. On an exception the error message is shown as a toast, and the progress
 * dialog is always dismissed in finally.
 */
class SendReplyTask implements Runnable {
	final SendClickListener dialog;

	SendReplyTask(SendClickListener dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		ReplyApi api = new ReplyApi();
		try {
			boolean result = api.createReply(this.dialog.dialog.replyData);
			this.dialog.dialog.activity.runOnUiThread(new SendResultTask(this, result));
		} catch (Exception e) {
			e.printStackTrace();
			UiHelper.showToast(CommunityUtils.getErrorMessage(e, false));
		} finally {
			this.dialog.dialog.progressDialog.dismiss();
		}
	}
}
