/*
 * Looks both views up by id each time it runs, so both ids must exist in the activity's layout;
 * otherwise findViewById returns null.
 */
package cn.callalin.android.community.activity;

import android.view.View;

import cn.callalin.android.community.ViewIds;

/**
 * Hides the refresh progress indicator and shows the refresh button again.
 */
class HuoDongRefreshRunnable implements Runnable {
    private final HuoDongListActivity activity;

    HuoDongRefreshRunnable(HuoDongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(ViewIds.refresh_list_progress).setVisibility(View.GONE);
        activity.findViewById(ViewIds.refresh_image).setVisibility(View.VISIBLE);
    }
}
