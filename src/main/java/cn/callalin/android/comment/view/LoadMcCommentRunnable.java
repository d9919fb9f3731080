package cn.callalin.android.comment.view;

import cn.callalin.android.comment.entity.CommentPageData;

/**
 * Hands a loaded page to MCCommentView only if the returned topic still equals the view's current
 * topic. Otherwise the page is dropped.
 */
class LoadMcCommentRunnable implements Runnable {
    final CommentPageData result;
    final LoadMcCommentCallback parent;
    final String text;

    LoadMcCommentRunnable(LoadMcCommentCallback parent, String text, CommentPageData result) {
        this.parent = parent;
        this.text = text;
        this.result = result;
    }

    @Override
    public void run() {
        if (text.equals(parent.task.view.topic)) {
            // append comes from the LoadMcCommentTask that started the request.
            parent.task.view.onCommentsLoaded(parent.task.append, result);
        }
    }
}
