/*
 * Maps a score response to a ScoreEntity for a ScoreCallback. No-network and error events pass
 * straight through.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.ScoreEntity;

final class ScoreDetailCallback implements ResponseListener {
    final ScoreCallback callback;

    ScoreDetailCallback(ScoreCallback callback) {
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
        // An empty body gives null. A parse exception is not caught here and leaves onScore
        // uncalled.
        ScoreEntity entity = JiaxiaoApi.parseScoreEntity(json);
        callback.onScore(entity);
    }
}
