/*
 * Runnable created by RemoteCourseApi.fetchTextAsync that moves JiaxiaoApi.getLivePreviewImages
 * for one course id off the calling thread and delivers the result to the LiveCallback.
 */
package cn.callalin.android.jiaxiao.remote;

import cn.callalin.android.jiaxiao.api.JiaxiaoApi;
import cn.callalin.android.jiaxiao.api.LiveCallback;

class FetchTextTask implements Runnable {
    final String courseId;
    final LiveCallback callback;
    final RemoteCourseApi api;

    FetchTextTask(RemoteCourseApi api, String courseId, LiveCallback liveCallback) {
        this.api = api;
        this.courseId = courseId;
        this.callback = liveCallback;
    }

    @Override
    public void run() {
        JiaxiaoApi.getLivePreviewImages(this.courseId, this.callback);
    }
}
