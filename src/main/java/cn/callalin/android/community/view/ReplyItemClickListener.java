/*
 * Handles a click on one reply in a CommentReplySectionView by forwarding the view and the reply
 * to the section's callback, then logging a community stats event.
 */
package cn.callalin.android.community.view;

import android.view.View;

import cn.callalin.android.community.db.data.CommentReplyData;
import cn.callalin.android.core.utils.StatHelper;

class ReplyItemClickListener implements View.OnClickListener {
    final CommentReplySectionView sectionView;
    final CommentReplyData reply;

    ReplyItemClickListener(CommentReplySectionView sectionView, CommentReplyData reply) {
        this.sectionView = sectionView;
        this.reply = reply;
    }

    @Override
    public void onClick(View view) {
        // The section's replyItemListener is read at click time, so it must be set before a reply
        // is clicked.
        sectionView.replyItemListener.onReplyClick(view, reply);
        StatHelper.trackEvent(sectionView.getContext(), "community", "回复列表-点击回复");
    }
}
