/*
 * Orders CommentReplyData by reply id in ascending order, with explicit comparisons so the result
 * is always -1, 0 or 1. For example, ids 4 and 2 give 1, so 2 sorts first.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.CommentReplyData;

import java.util.Comparator;

class ReplyIdComparator implements Comparator<CommentReplyData> {
	final CommentReplyController controller;

	ReplyIdComparator(CommentReplyController controller) {
		this.controller = controller;
	}

	@Override
	public int compare(CommentReplyData data1, CommentReplyData data2) {
		int result = 0;
		if (data1.getReplyId() < data2.getReplyId()) {
			result = -1;
		} else if (data1.getReplyId() > data2.getReplyId()) {
			result = 1;
		} else {
			result = 0;
		}
		return result;
	}

}
