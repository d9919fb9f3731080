/*
 * Handles the reply-success broadcast for CommentActivity. It hides the keyboard after a delay and
 * refreshes the reply controller; other actions are ignored.
 */
package cn.callalin.android.community.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.callalin.android.community.util.CommunityUtils;

class ReplyOkReceiver extends BroadcastReceiver {

    final CommentActivity activity;

    ReplyOkReceiver(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action string is compared exactly; the receiver only acts on this one action.
        if ("ReplyCommentController_action_reply_comment_ok".equals(intent.getAction())) {
            CommunityUtils.hideKeyboardDelayed();
            activity.replyController.refresh();
        }
    }
}
