/*
 * Orders comment data by ascending comment id, using explicit comparisons instead of subtracting
 * the long ids, which could overflow.
 */
package cn.callalin.android.community.controller;

import cn.callalin.android.community.db.data.CommentData;

import java.util.Comparator;

class CommentIdComparator implements Comparator<CommentData> {
    final TopicCommentController controller;

    CommentIdComparator(TopicCommentController topicCommentController) {
        this.controller = topicCommentController;
    }

    public int compareById(CommentData o1, CommentData o2) {
        // Returns -1, 0 or 1. For example, ids 7 and 9 give -1, and equal ids give 0.
        return o1.getCommentId() < o2.getCommentId() ? -1 : o1.getCommentId() > o2.getCommentId() ? 1 : 0;
    }

    @Override
    public int compare(CommentData o1, CommentData o2) {
        return compareById(o1, o2);
    }
}
