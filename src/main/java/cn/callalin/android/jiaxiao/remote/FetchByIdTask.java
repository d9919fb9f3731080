/*
 * Runnable that RemoteAreaApi.fetchItemAsync hands to the executor. When it runs, it calls
 * JiaxiaoApi.getCoachList with the stored area id and returns the coach list only through the
 * callback.
 */
package cn.callalin.android.jiaxiao.remote;

import cn.callalin.android.jiaxiao.api.CoachListCallback;
import cn.callalin.android.jiaxiao.api.JiaxiaoApi;

class FetchByIdTask implements Runnable {
    final RemoteAreaApi api;
    final long areaId;
    final CoachListCallback callback;

    FetchByIdTask(RemoteAreaApi remoteAreaApi, long areaId, CoachListCallback coachListCallback) {
        this.api = remoteAreaApi;
        this.areaId = areaId;
        this.callback = coachListCallback;
    }

    @Override
    public void run() {
        JiaxiaoApi.getCoachList(this.areaId, this.callback);
    }
}
