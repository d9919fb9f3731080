/*
 * Pull-to-refresh handler for MessageActivity's system message list: each pull turns on a toast
 * for empty results and tells systemMessageController which way to fetch.
 */
package cn.callalin.android.community.activity;

import android.widget.ListView;

import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MessagePullRefreshListener implements OnRefreshListener2<ListView> {
    final MessageActivity activity;

    MessagePullRefreshListener(MessageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.systemMessageController.setToastOnEmpty(true);
        // Pulling down fetches messages newer than those shown.
        activity.systemMessageController.setFetchDirection(FetchMoreDirection.Newer);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.systemMessageController.setToastOnEmpty(true);
        // Pulling up fetches older messages, paging further back.
        activity.systemMessageController.setFetchDirection(FetchMoreDirection.Older);
    }
}
