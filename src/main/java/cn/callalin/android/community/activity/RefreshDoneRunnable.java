/*
 * Runnable that ends a TopicActivity refresh: it shows the refresh icon again, hides the refresh
 * spinner and tells the pull-to-refresh list that the refresh is complete.
 */
package cn.callalin.android.community.activity;

import android.view.View;

import cn.callalin.android.community.ViewIds;

class RefreshDoneRunnable  implements Runnable{
    final TopicActivity activity;

    RefreshDoneRunnable(TopicActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.findViewById(ViewIds.refresh_image).setVisibility(View.VISIBLE);
        activity.findViewById(ViewIds.refresh_list_progress).setVisibility(View.GONE);
        activity.topicInfoListView.onRefreshComplete();
    }
}
