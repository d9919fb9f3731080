/*
 * Reacts to three broadcasts for TopicActivity. A topic update refetches the topic through
 * topicLoader. A sent reply loads more comments. A deleted comment is removed from the controller
 * and then announced again with broadcastDeleteComment.
 */
package cn.callalin.android.community.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TopicUpdateReceiver extends BroadcastReceiver {

    final TopicActivity activity;

    TopicUpdateReceiver(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cn.callalin.android.community.ACTION_SEND_UPDATE_OK".equals(intent.getAction())) {
            activity.topicLoader.fetchAsync();
        } else if ("cn.callalin.android.community.ACTION_SEND_REPLY_OK".equals(intent.getAction())) {
            activity.topicController.loadMore();
        } else if ("comment_action_delete_comment".equals(intent.getAction())) {
            // -1 is the default when the extra is missing, and that case does nothing.
            long commentId = intent.getLongExtra("comment_id", -1L);
            if (commentId != -1L) {
                activity.topicController.deleteComment(commentId);
                // The rebroadcast happens only after the controller has removed the comment.
                activity.broadcastDeleteComment();
            }
        }
    }
}
