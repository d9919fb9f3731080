/*
 * Receives parsed courses from CourseListAdapter, plus the no-network and error outcomes from
 * RequestCallback.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.CoursesEntity;

import java.util.List;

public interface CourseListCallback extends RequestCallback {
    void onCourses(List<CoursesEntity> courses);
}
