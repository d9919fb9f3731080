/*
 * Maps a response to a LiveEntity for a LiveCallback. No-network and error events are forwarded
 * unchanged.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.LiveEntity;

final class LivePreviewCallback implements ResponseListener {
    final LiveCallback callback;

    LivePreviewCallback(LiveCallback callback) {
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
        // parseLiveEntity has no catch, so malformed JSON throws here and onLive is not called.
        LiveEntity entity = JiaxiaoApi.parseLiveEntity(json);
        callback.onLive(entity);
    }
}
