/*
 * Callback that MCCommentView fires after a loaded page brings at least one comment.
 */
package cn.callalin.android.comment.view;

public interface OnLoadFinishListener {
	void onLoadFinished();
}
