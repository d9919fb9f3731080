/*
 * Runnable created by RemoteExamApi.fetchItemAsync. When the executor runs it, it passes the
 * single long value and the score callback to JiaxiaoApi.getScoreDetail.
 */
package cn.callalin.android.jiaxiao.remote;

import cn.callalin.android.jiaxiao.api.JiaxiaoApi;
import cn.callalin.android.jiaxiao.api.ScoreCallback;

class FetchItemTask implements Runnable {
    final RemoteExamApi api;
    final ScoreCallback callback;
    final long value;

    FetchItemTask(RemoteExamApi remoteExamApi, long value, ScoreCallback scoreCallback) {
        this.api = remoteExamApi;
        this.value = value;
        this.callback = scoreCallback;
    }

    @Override
    public void run() {
        JiaxiaoApi.getScoreDetail(this.value, this.callback);
    }
}
