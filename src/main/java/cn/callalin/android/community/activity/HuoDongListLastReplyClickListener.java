/*
 * Logs the last-reply display event and then switches the activity list to topics ordered by
 * recent reply, on every tap.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class HuoDongListLastReplyClickListener implements View.OnClickListener {
    private final HuoDongListActivity activity;

    HuoDongListLastReplyClickListener(final HuoDongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recordEvent("最后回复展示量");
        activity.showRecentReply();
    }
}
