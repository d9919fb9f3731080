/*
 * Opens CommentActivity for the comment whose message button was tapped and asks it to show the
 * keyboard at once. The user must pass CommunityUtils.checkLoggedIn first; otherwise nothing
 * happens and no stats event is logged.
 */
package cn.callalin.android.community.adapter;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.community.activity.CommentActivity;
import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.db.data.CommentData;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;

class CommentReplyKeyboardClickListener implements View.OnClickListener {

    final CommentListAdapter outer;

    CommentReplyKeyboardClickListener(CommentListAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (!CommunityUtils.checkLoggedIn()) {
            return;
        }

        // The message button's own tag holds the row position that getView set. The request code
        // 12041702 is the same one the other comment-opening listeners use.
        Integer position = (Integer) v.getTag();
        if (position != null) {
            StatHelper.trackEvent(outer.topicActivity, "community3", "帖子详情-点击进入回复界面");
            CommentData data = outer.getItem(position);
            Intent intent = new Intent(AppConfig.currentActivity, CommentActivity.class);
            intent.putExtra("comment_id", data.getCommentId());
            intent.putExtra("auto_show_keyboard", true);
            intent.putExtra("from", 1);
            AppConfig.currentActivity.startActivityForResult(intent, 12041702);
        }
    }

}
