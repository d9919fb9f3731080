/*
 * Runnable that hides the refresh progress indicator and shows the refresh image again. It touches
 * views, so it has to run on the UI thread.
 */
package cn.callalin.android.community.activity;

import android.view.View;

import cn.callalin.android.community.ViewIds;

class HideProgressTask implements Runnable {

    final TopicListActivity activity;

    HideProgressTask(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(ViewIds.refresh_list_progress).setVisibility(View.GONE);
        activity.findViewById(ViewIds.refresh_image).setVisibility(View.VISIBLE);

    }
}
