/*
 * Forwards a tap on the reply list's load-more label to the owning CommentActivity's
 * refreshReplies.
 */
package cn.callalin.android.community.adapter;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

    final CommentReplyAdapter owner;

    LoadMoreClickListener(CommentReplyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.refreshReplies();
    }

}
