/*
 * Pull-to-refresh handler for MessageActivity's replies-to-me list: each pull turns on
 * replyMeController's empty-result hint and sets the fetch direction.
 */
package cn.callalin.android.community.activity;

import android.widget.ListView;

import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ReplyPullRefreshListener implements OnRefreshListener2<ListView> {
    final MessageActivity activity;

    ReplyPullRefreshListener(MessageActivity controller){
        this.activity = controller;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.replyMeController.setShowEmptyHint(true);
        // Pulling down fetches replies newer than those shown.
        activity.replyMeController.setDirection(FetchMoreDirection.Newer);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.replyMeController.setShowEmptyHint(true);
        // Pulling up fetches older replies, paging further back.
        activity.replyMeController.setDirection(FetchMoreDirection.Older);
    }
}
