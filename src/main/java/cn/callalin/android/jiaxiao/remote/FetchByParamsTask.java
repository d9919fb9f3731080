/*
 * Runnable built by RemoteAreaApi.submitItemAsync that holds the request values and, when the
 * executor runs it, passes them to JiaxiaoApi.submitCoach in constructor order.
 */
package cn.callalin.android.jiaxiao.remote;

import cn.callalin.android.jiaxiao.api.JiaxiaoApi;
import cn.callalin.android.jiaxiao.api.TextCallback;

class FetchByParamsTask implements Runnable {
    final RemoteAreaApi api;
    final long areaId;
    final String category;
    final TextCallback callback;
    final String city;
    final String keyword;

    /**
     * The caller's name, phone and signup message arrive here as keyword, city and category, and
     * run() forwards them in those same positions, so reordering these parameters would change
     * which value goes into each slot.
     */
    FetchByParamsTask(RemoteAreaApi remoteAreaApi, long areaId, String keyword, String city, String category, TextCallback textCallback) {
        this.api = remoteAreaApi;
        this.areaId = areaId;
        this.keyword = keyword;
        this.city = city;
        this.category = category;
        this.callback = textCallback;
    }

    @Override
    public void run() {
        JiaxiaoApi.submitCoach(this.areaId, this.keyword, this.city, this.category, this.callback);
    }
}
