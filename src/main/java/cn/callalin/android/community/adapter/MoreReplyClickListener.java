/*
 * Opens CommentActivity without the keyboard when the reply section's more-replies callback fires.
 * The view passed in carries the row position that getView set on the reply section. No login
 * check is made, and the stats event is logged even when the tag is missing.
 */
package cn.callalin.android.community.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.community.activity.CommentActivity;
import cn.callalin.android.community.db.data.CommentData;
import cn.callalin.android.community.view.ViewClickCallback;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;

class MoreReplyClickListener implements ViewClickCallback {

    final CommentListAdapter outer;

    MoreReplyClickListener(CommentListAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        StatHelper.trackEvent(outer.topicActivity, "community3", "帖子详情-点击进入回复界面");
        // A null tag means no activity is started.
        Integer position = (Integer) view.getTag();
        if (position != null) {
            CommentData data = outer.getItem(position);
            Intent intent = new Intent(AppConfig.currentActivity, CommentActivity.class);
            intent.putExtra("comment_id", data.getCommentId());
            intent.putExtra("auto_show_keyboard", false);
            intent.putExtra("from", 1);
            AppConfig.currentActivity.startActivityForResult(intent, 12041702);
        }
    }

}
