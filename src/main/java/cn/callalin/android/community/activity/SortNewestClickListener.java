/*
 * Click handler that records a tracking event and then switches TopicListActivity to
 * showRecentPublish.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class SortNewestClickListener implements View.OnClickListener {

    final TopicListActivity activity;

    SortNewestClickListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.trackEvent("最新发布展示量");
        activity.showRecentPublish();
    }
}
