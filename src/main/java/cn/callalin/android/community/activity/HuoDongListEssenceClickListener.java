/*
 * Logs the essence display event and then switches the activity list to its essence topics; both
 * steps run on every tap.
 */
package cn.callalin.android.community.activity;

import android.view.View;

class HuoDongListEssenceClickListener implements View.OnClickListener {
    private final HuoDongListActivity activity;

    HuoDongListEssenceClickListener(final HuoDongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recordEvent("精华帖展示量");
        activity.showJingHua();
    }
}
