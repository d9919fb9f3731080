/*
 * Turns a list response into CommentEntity objects for a CommentListCallback. No-network and error
 * events are forwarded unchanged.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.CommentEntity;

import java.util.ArrayList;
import java.util.List;

final class DianpingListCallback implements ResponseListener {

    final CommentListCallback callback;

    DianpingListCallback(CommentListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNoNetwork() {
        callback.onNoNetwork();
    }

    @Override
    public void onError(String errorInfo) {
        callback.onError(errorInfo);
    }

    @Override
    public void onData(String json, int page, int totalCount) {
        // The total goes into the shared CommentEntity.total static before parsing. So it is
        // updated even when the body fails to parse and the list handed on is empty.
        CommentEntity.total = totalCount;
        List<CommentEntity> commentList = new ArrayList<CommentEntity>();
        JiaxiaoApi.parseComments(json, commentList);
        callback.onComments(commentList);
    }
}
