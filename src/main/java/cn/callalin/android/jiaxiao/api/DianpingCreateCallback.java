/*
 * Turns a response into a CommentEntity for a CommentCallback. No-network and error events pass
 * straight through.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.CommentEntity;

final class DianpingCreateCallback implements ResponseListener {
    final CommentCallback callback;

    DianpingCreateCallback(CommentCallback callback) {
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
        // The entity is null when the body is empty or cannot be mapped, and onComment still
        // receives that null.
        CommentEntity entity = JiaxiaoApi.parseCommentEntity(json);
        callback.onComment(entity);
    }
}
