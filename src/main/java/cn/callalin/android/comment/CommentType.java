/*
 * Enumerates three comment kinds; the first is marked as one's own comment.
 */
package cn.callalin.android.comment;

public enum CommentType {
    TYPE_SELF, // 自己评论
    TYPE_ZAN,
    TYPE_CAI
}
