/*
 * Reports the result of sending a comment. Success shows a toast and clears the activity's comment
 * box, reached through the submit listener. Failure shows a retry toast and keeps the typed text.
 */
package com.zenranix.jiakao.android;

import cn.callalin.android.comment.view.OnSendListener;
import cn.callalin.android.core.utils.StringUtils;

class CommentListResultCallback
		implements OnSendListener {
	final CommentSubmitListener listener;

	CommentListResultCallback(CommentSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSendResult(boolean success) {
		if (success) {
			StringUtils.showToast("评论成功");
			this.listener.activity.commentEditText.setText("");
			return;
		}
		StringUtils.showToast("评论失败，请稍候再试...");
	}
}
