/*
 * Applies a loaded page to the owner view only if the topic returned with it still equals the
 * view's current topic. This drops results for a topic the view no longer shows.
 */
package cn.callalin.android.comment.view;

import cn.callalin.android.comment.entity.CommentPageData;

class CommentLoadedRunnable implements Runnable {
    final CommentLoadCallback owner;
    final String text;
    final CommentPageData entry;

    CommentLoadedRunnable(CommentLoadCallback owner, String text, CommentPageData entry) {
        this.owner = owner;
        this.text = text;
        this.entry = entry;
    }

    @Override
    public void run() {
        if (text.equals(owner.host.owner.topic)) {
            // The append flag comes from the task that started this load.
            owner.host.owner.applyResult(owner.host.append, entry);
        }
    }
}
