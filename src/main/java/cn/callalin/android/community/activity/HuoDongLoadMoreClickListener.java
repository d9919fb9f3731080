/*
 * Fetches older topics for one tab when its load-more view is tapped. The view is disabled and the
 * tab's button shows a grey loading label.
 */
package cn.callalin.android.community.activity;

import android.view.View;

import cn.callalin.android.community.api.fetch.FetchMoreDirection;

class HuoDongLoadMoreClickListener implements View.OnClickListener {
    private final HuoDongListActivity activity;
    private final int tabIndex;

    HuoDongLoadMoreClickListener(final HuoDongListActivity activity, final int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onClick(View v) {
        // Disabling the tapped view keeps further taps from starting another fetch from it.
        v.setEnabled(false);
        activity.fetchMoreButtons[tabIndex].setTextColor(0xff666666);
        activity.fetchMoreButtons[tabIndex].setText("加载中，请稍候");
        // Older must be set before loadMore, because HuoDongEventReceiver switches the same
        // controllers to Newer.
        activity.topicControllers[tabIndex].setDirection(FetchMoreDirection.Older);
        activity.topicControllers[tabIndex].loadMore();
        activity.showNoMoreTip = true;
    }
}
