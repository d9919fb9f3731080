/*
 * Runnable created by RemoteCourseApi.fetchDetailAsync that calls JiaxiaoApi.createTempSchool with
 * filterId and courseId on the executor instead of on the caller's thread.
 */
package cn.callalin.android.jiaxiao.remote;

import cn.callalin.android.jiaxiao.api.JiaxiaoApi;
import cn.callalin.android.jiaxiao.api.TextCallback;

class FetchDetailTask implements Runnable {
    final RemoteCourseApi api;
    final TextCallback callback;
    final String courseId;
    final String filterId;

    /**
     * The second argument is the caller's cityZipCode, stored here as courseId and forwarded in
     * the same position.
     */
    FetchDetailTask(RemoteCourseApi remoteCourseApi, String filterId, String courseId, TextCallback textCallback) {
        this.api = remoteCourseApi;
        this.filterId = filterId;
        this.courseId = courseId;
        this.callback = textCallback;
    }

    @Override
    public void run() {
        JiaxiaoApi.createTempSchool(this.filterId, this.courseId, this.callback);
    }
}
