/*
 * Builds the reply-input view from a layout and wires its send button to SendClickListener, which
 * reads the package-private fields contentInput, replyData, progressDialog and activity. setTarget
 * has to supply reply data before a send, or the click is rejected with a toast. The progress
 * dialog cannot be cancelled by the user, so it stays up until the send task dismisses it.
 */
package cn.callalin.android.community.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.api.data.PublishCommentReplyData;
import cn.callalin.android.core.utils.StringUtils;

public class SendReplyDialog {
	private View rootView;
	EditText contentInput;
	private Button sendButton;
	PublishCommentReplyData replyData;
	ProgressDialog progressDialog;
	Activity activity;

	public SendReplyDialog(Activity activity) {
		this.activity = activity;
		this.rootView = View.inflate(activity, LayoutRes.view_send_reply, null);
		bindViews(this.rootView);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("发送中,请稍后...");
		progressDialog.setCancelable(false);
	}

	private void bindViews(View view) {
		sendButton = (Button) view.findViewById(ViewIds.btn_send);
		contentInput = (EditText) view.findViewById(ViewIds.et_content);
		contentInput.requestFocus();
		sendButton.setOnClickListener(new SendClickListener(this));
	}

	public View getRootView() {
		return rootView;
	}

	public void setTarget(String hint, PublishCommentReplyData replyData) {
		// A blank hint falls back to a fixed default placeholder. replyData is stored as given,
		// even when it is null.
		if (StringUtils.isNotBlank(hint)) {
			contentInput.setHint(hint);
		} else {
			contentInput.setHint("我也说一句...");
		}
		this.replyData = replyData;
	}
}
