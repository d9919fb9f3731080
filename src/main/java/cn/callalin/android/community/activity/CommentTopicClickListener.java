/*
 * Handles a tap on the topic link in the comment screen. Depending on how the screen was opened,
 * it either closes back to its caller or opens the comment's topic.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;
import android.view.View;

class CommentTopicClickListener implements View.OnClickListener {
    private final CommentActivity activity;

    CommentTopicClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A fromWhere of 1 closes through returnResult. Any other value opens the topic, but only
        // once comment is set; otherwise the tap does nothing.
        if (activity.fromWhere == 1) {
            activity.trackAction("点击 查看主题（关闭）");
            activity.returnResult();
        } else {
            if (activity.comment != null) {
                activity.trackAction("点击 查看主题（启动）");
                Intent intent = new Intent(activity, TopicActivity.class);
                intent.putExtra("topicId", activity.comment.getTopicId());
                activity.startActivity(intent);
                // Finishing after the launch keeps the comment screen out of the back stack behind
                // the topic.
                activity.finish();
            }
        }
    }
}
