/*
 * Handles a tap on a reply row. For a logged-in user, it uses the row's position tag to find the
 * reply in the adapter. It then asks the CommentActivity to send a reply addressed to that reply's
 * author name and reply id.
 */
package cn.callalin.android.community.adapter;

import android.view.View;

import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.db.data.CommentReplyData;

class ReplyClickListener implements View.OnClickListener {

    final CommentReplyAdapter owner;

    ReplyClickListener(CommentReplyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (CommunityUtils.checkLoggedIn()) {
            Integer position = (Integer) v.getTag();
            if (position != null) {
                CommentReplyData replyData = owner.items.get(position);
                owner.activity.sendReply(replyData.getAuthorName(), replyData.getReplyId());
            }
        }
    }

}
