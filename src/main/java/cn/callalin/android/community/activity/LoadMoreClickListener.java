/*
 * Handler for a tab's "load more" button. The index picks both that tab's button and its topic
 * fetcher, so it must be valid in both arrays.
 */
package cn.callalin.android.community.activity;

import android.view.View;

import cn.callalin.android.community.api.fetch.FetchMoreDirection;

class LoadMoreClickListener implements View.OnClickListener {

    final TopicListActivity activity;
    final int index;

    LoadMoreClickListener(TopicListActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Disabling the button blocks repeated requests while loading. The grey text (opaque ARGB
        // 0xff666666) and new label show the loading state.
        v.setEnabled(false);
        activity.fetchMoreButtons[index].setTextColor(0xff666666);
        activity.fetchMoreButtons[index].setText("加载中，请稍候");
        // The direction must be set to Older before reloadTopics so that the reload fetches older
        // topics.
        activity.topicFetchers[index].setFetchDirection(FetchMoreDirection.Older);
        activity.topicFetchers[index].reloadTopics();
        // The showNoMoreTip flag is set only after the reload is requested.
        activity.showNoMoreTip = true;
    }
}
