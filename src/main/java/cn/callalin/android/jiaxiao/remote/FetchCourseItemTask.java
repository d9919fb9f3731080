/*
 * Runnable created by RemoteCourseApi.fetchIdAsync. Once the executor runs it, it asks
 * JiaxiaoApi.getCourseList for the stored id and hands the results to the stored callback.
 */
package cn.callalin.android.jiaxiao.remote;

import cn.callalin.android.jiaxiao.api.CourseListCallback;
import cn.callalin.android.jiaxiao.api.JiaxiaoApi;

class FetchCourseItemTask implements Runnable {
    final CourseListCallback callback;
    final long id;
    final RemoteCourseApi api;

    FetchCourseItemTask(RemoteCourseApi api, long id, CourseListCallback courseListCallback) {
        this.api = api;
        this.id = id;
        this.callback = courseListCallback;
    }

    @Override
    public void run() {
        JiaxiaoApi.getCourseList(this.id, this.callback);
    }
}
