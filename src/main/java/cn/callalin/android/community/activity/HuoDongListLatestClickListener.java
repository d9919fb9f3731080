/*
 * Logs the latest-publish display event and then switches the activity list to topics ordered by
 * recent posting, on every tap.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class HuoDongListLatestClickListener implements View.OnClickListener {
    private final HuoDongListActivity activity;

    HuoDongListLatestClickListener(final HuoDongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recordEvent("最新发布展示量");
        activity.showRecentPublish();
    }
}
