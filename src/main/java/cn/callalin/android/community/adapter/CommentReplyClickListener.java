/*
 * Opens CommentActivity for a tapped comment panel without showing the keyboard. The result
 * returns to the current activity under request code 12041702, and no login check is made.
 */
package cn.callalin.android.community.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.community.activity.CommentActivity;
import cn.callalin.android.community.db.data.CommentData;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;

class CommentReplyClickListener implements View.OnClickListener {

    final CommentListAdapter outer;

    CommentReplyClickListener(CommentListAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must be the row's CommentViewHolder. The position comes from that
        // holder's message button, which getView sets on each bind.
        CommentViewHolder holder = (CommentViewHolder) v.getTag();
        Integer position = (Integer) holder.messageButton.getTag();
        // With no stored position the tap is ignored and no stats event is logged.
        if (position != null) {
            StatHelper.trackEvent(outer.topicActivity, "community3", "帖子详情-点击进入回复界面");
            CommentData data = outer.getItem(position);
            Intent intent = new Intent(AppConfig.currentActivity, CommentActivity.class);
            intent.putExtra("comment_id", data.getCommentId());
            intent.putExtra("auto_show_keyboard", false);
            intent.putExtra("from", 1);
            AppConfig.currentActivity.startActivityForResult(intent, 12041702);
        }
    }

}
