/*
 * Has two modes. Past page 1, it steps back one page and refreshes. At page 1, it asks the
 * controller for more older entries and disables itself.
 */
package cn.callalin.android.community.activity;

import android.view.View;

import cn.callalin.android.community.api.fetch.FetchMoreDirection;

class LoadOlderClickListener implements View.OnClickListener {

    final TopicActivity activity;

    LoadOlderClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.currentPage > 1) {
            // Example: on page 3 it moves to 2 and refreshes; on page 2 it moves to 1, refreshes
            // and hides floorJumpLayout.
            activity.currentPage--;
            activity.topicController.setCurrentPage(activity.currentPage);
            activity.topicController.refresh();
            if (activity.currentPage == 1) {
                activity.floorJumpLayout.setVisibility(View.GONE);
            }
        } else {
            activity.topicController.setFetchDirection(FetchMoreDirection.Older);
            activity.topicController.loadMore();
            // Clicks are turned off after one older-load request, so the request is sent only once
            // from this view.
            view.setClickable(false);
            activity.logStat("帖子详情页输入框更多倒序查看");
        }
    }
}
