/*
 * Applies a comment list to CommentActivity. The first call creates a CommentAdapter and attaches
 * it to the ListView. Later calls pass the list and the append flag to setComments.
 */
package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.jiaxiao.adapter.CommentAdapter;

import java.util.List;

class CommentListUpdater implements Runnable {
    final CommentActivity activity;
    final List comments;
    final boolean append;

    CommentListUpdater(CommentActivity activity, List comments, boolean append) {
        this.activity = activity;
        this.comments = comments;
        this.append = append;
    }

    @Override
    public void run() {
        // On the first call the append flag is not used, and the list goes straight into the new
        // adapter.
        if (activity.adapter == null) {
            activity.adapter = new CommentAdapter(comments);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.adapter.setComments(comments, append);
        }
    }
}
