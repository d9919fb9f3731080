/*
 * Runnable that marks its owner as loading and asks CommentApi for one page of comments for the
 * owner's place token and topic. It hands the result to a CommentLoadCallback built on this task,
 * and any exception is only printed.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.api.CommentApi;

class LoadCommentsTask implements Runnable {
	final BaoDianCommentView owner;
	final int offset;
	final int limit;
	final boolean append;

	LoadCommentsTask(BaoDianCommentView owner, int offset, int limit,
			boolean append) {
		this.owner = owner;
		this.offset = offset;
		this.limit = limit;
		this.append = append;
	}
	@Override
	public void run() {
		try {
			owner.loading = true;
			
			CommentApi.loadComments(owner.placeToken, owner.topic, offset,
					limit,false, 
					new CommentLoadCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
