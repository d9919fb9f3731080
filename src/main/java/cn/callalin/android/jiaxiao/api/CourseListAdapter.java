/*
 * Turns a course-list reply into CoursesEntity objects for a CourseListCallback, forwarding
 * no-network and errors without logging. onData parses into a new list, delivers it, then replaces
 * DataCache's courses with it.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.dao.DataCache;
import cn.callalin.android.jiaxiao.entity.CoursesEntity;

import java.util.ArrayList;

final class CourseListAdapter implements ResponseListener {
    final CourseListCallback callback;

    CourseListAdapter(CourseListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNoNetwork() {
        callback.onNoNetwork();
    }

    @Override
    public void onError(String error) {
        callback.onError(error);
    }

    @Override
    public void onData(String data, int page, int total) {
        ArrayList<CoursesEntity> list = new ArrayList<CoursesEntity>();
        JiaxiaoApi.parseCourses(data, list);
        // Delivery comes before caching, so an exception thrown from onCourses skips
        // replaceCourses.
        callback.onCourses(list);

        // Save to data cache,
        DataCache.getInstance().replaceCourses(list);
    }

}
