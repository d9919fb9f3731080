/*
 * Handles a tap on a topic row's comment count. It logs a tracking event first. Then, only for a
 * logged-in user, it reads the row position from the view tag and passes that topic to the
 * adapter's commentHandler through onZanChanged.
 */
package cn.callalin.android.community.adapter;

import android.view.View;

import cn.callalin.android.community.util.CommunityUtils;
import cn.callalin.android.community.db.data.TopicSummaryData;

class CommentClickListener implements View.OnClickListener {

    final TopicListAdapter owner;

    CommentClickListener(TopicListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.trackEvent("帖子点击评论");
        if (CommunityUtils.checkLoggedIn()) {
            Integer position = (Integer) v.getTag();
            if (position != null) {
                TopicSummaryData topic = (TopicSummaryData) owner.items.get(position);
                owner.commentHandler.onZanChanged(topic);
            }
        }
    }

}
