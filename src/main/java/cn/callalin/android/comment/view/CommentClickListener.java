/*
 * Opens RemarkActivity for one comment when its view is clicked. The comment and type 0 go into
 * the intent, and the context comes from the adapter's comment view.
 */
package cn.callalin.android.comment.view;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.comment.RemarkActivity;
import cn.callalin.android.comment.entity.CommentEntity;

class CommentClickListener implements View.OnClickListener {
	final CommentListAdapter cla;
	final CommentEntity entity;

	CommentClickListener(CommentListAdapter cla, CommentEntity entity) {
		this.cla = cla;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(cla.commentView.getContext(),
				RemarkActivity.class);
		// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when that context is not an
		// Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("comment_entity", entity);
		intent.putExtra("type", 0);
		cla.commentView.getContext().startActivity(intent);
	}
}
