/*
 * Runnable created by RemoteOrderApi.fetchRangeAsync. Once executed, it asks
 * JiaxiaoApi.getSchoolImages for the stored startTime and endTime pair and reports through the
 * image-list callback.
 */
package cn.callalin.android.jiaxiao.remote;

import cn.callalin.android.jiaxiao.api.JiaxiaoApi;
import cn.callalin.android.jiaxiao.api.SchoolImageListCallback;

class FetchRangeTask implements Runnable {
    final RemoteOrderApi api;
    final long endTime;
    final SchoolImageListCallback callback;
    final long startTime;

    /**
     * Both times are stored unchanged, and nothing here checks how they relate to each other.
     */
    FetchRangeTask(RemoteOrderApi remoteOrderApi, long startTime, long endTime, SchoolImageListCallback schoolImageListCallback) {
        this.api = remoteOrderApi;
        this.startTime = startTime;
        this.endTime = endTime;
        this.callback = schoolImageListCallback;
    }

    @Override
    public void run() {
        JiaxiaoApi.getSchoolImages(this.startTime, this.endTime, this.callback);
    }
}
