/*
 * Opens the topic editor for posting into this activity. The tap is logged first, then login is
 * required and the activity header must be loaded.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.community.api.data.HuoDongHead;
import cn.callalin.android.community.util.CommunityUtils;

class HuoDongPublishClickListener implements View.OnClickListener {
    private final HuoDongListActivity activity;

    HuoDongPublishClickListener(final HuoDongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recordEvent("发帖");
        if (CommunityUtils.checkLoggedIn()) {
            HuoDongHead huoDongHead = activity.headController.getHuoDong();
            // Without a header, the tap stops after the log.
            if (huoDongHead != null) {
                Intent intent = new Intent(activity, EditTopicActivity.class);
                // The editor receives type 0, the activity id as board_id, the header name as
                // board_name and topic_type 1.
                intent.putExtra("type", 0);
                intent.putExtra("board_id", activity.activityId);
                intent.putExtra("board_name", huoDongHead.getName());
                intent.putExtra("topic_type", 1);
                activity.startActivity(intent);
            }
        }
    }
}
