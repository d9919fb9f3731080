/*
 * Adapts a paged list response to a CommentListCallback. No-network and error events are forwarded
 * as they come.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.CommentEntity;

import java.util.ArrayList;
import java.util.List;

final class DianpingRecordListCallback implements ResponseListener {

    final CommentListCallback callback;

    DianpingRecordListCallback(CommentListCallback callback) {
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
        // Writes the same CommentEntity.total static as DianpingListCallback, so the most recent
        // onData from either sets it. A parse failure yields an empty list, not an error event.
        CommentEntity.total = totalCount;
        List<CommentEntity> commentList = new ArrayList<CommentEntity>();
        JiaxiaoApi.parseComments(json, commentList);
        callback.onComments(commentList);
    }
}
