package cn.callalin.android.community.activity;

import android.widget.ListView;

import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.pulltorefresh.OnRefreshListener2;
import cn.callalin.android.pulltorefresh.PullToRefreshBase;

class FavorPullRefreshListener implements OnRefreshListener2<ListView> {
    final MessageActivity activity;

    FavorPullRefreshListener(MessageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.myReplyController.setRefreshing(true);
        activity.myReplyController.fetchMore(FetchMoreDirection.Newer);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.myReplyController.setRefreshing(true);
        activity.myReplyController.fetchMore(FetchMoreDirection.Older);
    }
}
