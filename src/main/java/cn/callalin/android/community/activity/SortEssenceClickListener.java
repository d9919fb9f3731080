/*
 * Click handler that records a tracking event and then switches TopicListActivity to its
 * showJingHua view.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class SortEssenceClickListener implements View.OnClickListener {

    final TopicListActivity activity;

    SortEssenceClickListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.trackEvent("精华帖展示量");
        activity.showJingHua();
    }
}
