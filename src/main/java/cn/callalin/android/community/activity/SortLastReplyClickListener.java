/*
 * Click handler that records a tracking event and then switches TopicListActivity to
 * showRecentReply.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class SortLastReplyClickListener implements View.OnClickListener {

    final TopicListActivity activity;

    SortLastReplyClickListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.trackEvent("最后回复展示量");
        activity.showRecentReply();
    }
}
