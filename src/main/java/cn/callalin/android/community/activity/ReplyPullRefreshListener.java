package cn.callalin.android.community.activity;

import android.widget.ListView;

import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.pulltorefresh.OnRefreshListener2;
import cn.callalin.android.pulltorefresh.PullToRefreshBase;

/**
 * Pull-to-refresh for replies to the user: pulling down loads newer items, pulling up older ones.
 */
class ReplyPullRefreshListener implements OnRefreshListener2<ListView> {
    final MessageActivity activity;

    ReplyPullRefreshListener(MessageActivity controller){
        this.activity = controller;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The refreshing flag is set before the fetch is started.
        activity.replyMeController.setRefreshing(true);
        activity.replyMeController.fetchMore(FetchMoreDirection.Newer);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.replyMeController.setRefreshing(true);
        activity.replyMeController.fetchMore(FetchMoreDirection.Older);
    }
}
