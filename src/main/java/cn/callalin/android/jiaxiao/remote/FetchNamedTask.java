/*
 * Runnable created by RemoteCourseApi.fetchNamedAsync. When executed, it calls
 * JiaxiaoApi.getRankList with the stored course id, the int stored as latitude and the callback,
 * all fixed at construction.
 */
package cn.callalin.android.jiaxiao.remote;

import cn.callalin.android.jiaxiao.api.JiaxiaoApi;
import cn.callalin.android.jiaxiao.api.SchoolIntroListCallback;

class FetchNamedTask implements Runnable {
    final SchoolIntroListCallback callback;
    final String courseId;
    final int latitude;
    final RemoteCourseApi api;

    FetchNamedTask(RemoteCourseApi api, String courseId, int latitude, SchoolIntroListCallback callback) {
        this.api = api;
        this.courseId = courseId;
        this.latitude = latitude;
        this.callback = callback;
    }

    @Override
    public void run() {
        JiaxiaoApi.getRankList(this.courseId, this.latitude, this.callback);
    }
}
