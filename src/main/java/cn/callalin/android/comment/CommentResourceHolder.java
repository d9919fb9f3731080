/*
 * Declares an empty final class with no members.
 */
package cn.callalin.android.comment;

public final class CommentResourceHolder {
}
