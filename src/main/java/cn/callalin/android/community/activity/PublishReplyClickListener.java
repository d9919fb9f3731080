/*
 * Click handler that, for a logged-in user only, points CommentActivity's input controller at a
 * reply to the current comment, records the action and opens the keyboard after a delay.
 */
package cn.callalin.android.community.activity;

import android.view.View;

import cn.callalin.android.community.api.data.PublishCommentReplyData;
import cn.callalin.android.community.util.ReplyHelper;

class PublishReplyClickListener  implements View.OnClickListener{
    final CommentActivity activity;

    PublishReplyClickListener(CommentActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (ReplyHelper.checkLoggedIn()) {
            PublishCommentReplyData commentReplyData = new PublishCommentReplyData();
            commentReplyData.setCommentId(activity.comment.getCommentId());
            // The target is set before the keyboard opens, so the text typed goes to a reply on
            // this comment.
            activity.inputController.setTarget("", commentReplyData);
            activity.trackAction("发送回复");
            ReplyHelper.showKeyboardDelayed();
        }
    }
}
