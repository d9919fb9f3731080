/*
 * Opens CommentActivity to answer a single reply, using the reply's comment id and asking for the
 * keyboard. The stats event is logged before the login check, so a tap is counted even when the
 * user is not logged in.
 */
package cn.callalin.android.community.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.community.activity.CommentActivity;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.db.data.CommentReplyData;
import cn.callalin.android.community.view.ReplyItemCallback;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;

class ReplyItemClickListener implements ReplyItemCallback {

    final CommentListAdapter outer;

    ReplyItemClickListener(CommentListAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onReplyClick(View view, CommentReplyData reply) {
        StatHelper.trackEvent(outer.topicActivity, "community3", "帖子详情-点击进入回复界面");
        if (!CommunityUtils.checkLoggedIn()) {
            return;
        }

        Intent intent = new Intent(AppConfig.currentActivity, CommentActivity.class);
        intent.putExtra("comment_id", reply.getCommentId());
        intent.putExtra("from", 1);
        intent.putExtra("auto_show_keyboard", true);
        // These two extras identify the reply being answered; the other comment listeners do not
        // send them.
        intent.putExtra("auto_reply_name", reply.getAuthorName());
        intent.putExtra("auto_reply_id", reply.getReplyId());
        AppConfig.currentActivity.startActivityForResult(intent, 12041702);
    }

}
