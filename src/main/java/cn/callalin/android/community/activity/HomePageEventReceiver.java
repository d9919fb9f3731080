/*
 * Keeps featured-list comment counts in step with broadcasts. A sent reply raises a topic's count
 * and a deleted comment lowers it, both through jinghuaController.
 */
package cn.callalin.android.community.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomePageEventReceiver extends BroadcastReceiver {
    private final HomePageActivity activity;

    HomePageEventReceiver(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cn.callalin.android.community.ACTION_SEND_REPLY_OK".equals(intent.getAction())) {
            // The reply broadcast carries the id under "topic_id", while the delete broadcast uses
            // "topicId". A value of -1 means the extra is absent, and the event is then ignored.
            long topicId = intent.getLongExtra("topic_id", -1);
            if (topicId != -1) {
                activity.jinghuaController.increaseCommentCount(topicId);
            }
        } else if("action_delete_comment".equals(intent.getAction())){
            long topicId = intent.getLongExtra("topicId", -1);
            if (topicId != -1) {
                activity.jinghuaController.decreaseCommentCount(topicId);
            }
        }
    }
}
