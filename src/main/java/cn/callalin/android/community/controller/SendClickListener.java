/*
 * Handles the send button of SendReplyDialog. It stops if the login check fails, and it shows a
 * toast when the input is empty or no reply target is set. Otherwise it copies the text into the
 * reply data, clears the input, shows the progress dialog and hands SendReplyTask to
 * AppConfig.execute.
 */
package cn.callalin.android.community.controller;

import android.view.View;
import android.widget.Toast;

import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.core.config.AppConfig;

class SendClickListener implements View.OnClickListener {
	final SendReplyDialog dialog;

	SendClickListener(SendReplyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (!CommunityUtils.checkLoggedIn()) {
			return;
		}

		String content = dialog.contentInput.getText().toString().toString();
		if (content.length() < 1) {
			Toast.makeText(dialog.activity, "请填写内容", Toast.LENGTH_LONG).show();
		} else {
			if (dialog.replyData == null) {
				Toast.makeText(dialog.activity, "数据内容不全", Toast.LENGTH_LONG).show();
				return;
			}

			// The text must be copied into replyData before the input is cleared on the next line.
			dialog.replyData.setContent(dialog.contentInput.getText().toString());
			dialog.contentInput.setText("");
			dialog.progressDialog.show();
			AppConfig.execute(new SendReplyTask(this));
		}
	}
}
