/*
 * On each click, sends the comment box text through the activity's comment view, with null as the
 * second argument and a result-reporting callback.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class CommentSubmitListener
		implements View.OnClickListener {
	final CommentListActivity activity;

	CommentSubmitListener(CommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.commentView.sendComment(this.activity.commentEditText.getText().toString(), null,
				new CommentListResultCallback(this));
	}
}
