/*
 * Pull-to-refresh handler for a list backed by MessageActivity's myReplyController; each pull
 * turns on the empty-result hint and sets the fetch direction.
 */
package cn.callalin.android.community.activity;

import android.widget.ListView;

import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FavorPullRefreshListener implements OnRefreshListener2<ListView> {
    final MessageActivity activity;

    FavorPullRefreshListener(MessageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling down asks for items newer than those shown.
        activity.myReplyController.setShowEmptyHint(true);
        activity.myReplyController.setDirection(FetchMoreDirection.Newer);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling up asks for older items, paging further back.
        activity.myReplyController.setShowEmptyHint(true);
        activity.myReplyController.setDirection(FetchMoreDirection.Older);
    }
}
