/*
 * Runnable created by RemoteCourseApi.fetchTimeAsync, whose argument named longitude is stored
 * here as courseId. When the executor runs it, it requests JiaxiaoApi.getSchoolDetail for that id.
 */
package cn.callalin.android.jiaxiao.remote;

import cn.callalin.android.jiaxiao.api.JiaxiaoApi;
import cn.callalin.android.jiaxiao.api.SchoolDataCallback;

class FetchCourseIdTask implements Runnable {
    final SchoolDataCallback callback;
    final long courseId;
    final RemoteCourseApi api;

    FetchCourseIdTask(RemoteCourseApi api, long courseId, SchoolDataCallback callback) {
        this.api = api;
        this.courseId = courseId;
        this.callback = callback;
    }

    @Override
    public void run() {
        JiaxiaoApi.getSchoolDetail(this.courseId, this.callback);
    }
}
