/*
 * Sends course and school requests. Four methods wrap a JiaxiaoApi call in a Runnable and queue it
 * with AppConfig.execute, returning immediately. The two getSchoolList variants call JiaxiaoApi
 * directly, on whatever thread the caller is using.
 */
package cn.callalin.android.jiaxiao.remote;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.api.CourseListCallback;
import cn.callalin.android.jiaxiao.api.JiaxiaoApi;
import cn.callalin.android.jiaxiao.api.LiveCallback;
import cn.callalin.android.jiaxiao.api.SchoolDataCallback;
import cn.callalin.android.jiaxiao.api.SchoolIntroListCallback;
import cn.callalin.android.jiaxiao.api.TextCallback;

public class RemoteCourseApi {
    public void fetchIdAsync(long id, CourseListCallback callback) {
        AppConfig.execute(new FetchCourseItemTask(this, id, callback));
    }

    /**
     * The value named longitude is passed on as the id for the school-detail request.
     */
    public void fetchTimeAsync(long longitude, SchoolDataCallback callback) {
        AppConfig.execute(new FetchCourseIdTask(this, longitude, callback));
    }

    public void fetchNamedAsync(final String courseId, final int latitude, final SchoolIntroListCallback callback) {
        AppConfig.execute(new FetchNamedTask(this, courseId, latitude, callback));
    }

    public void fetchTextAsync(String courseId, LiveCallback callback) {
        AppConfig.execute(new FetchTextTask(this, courseId, callback));
    }

    public void fetchWithDefaults(String courseId, String cityZipCode, int latitude, SchoolIntroListCallback callback) {
        // Fills the three middle filter slots with the string "0", so only the course id, zip
        // code, int and callback vary between calls.
        JiaxiaoApi.getSchoolList(courseId, cityZipCode, "0", "0", "0", latitude, callback);
    }

    public void fetchDetailAsync(String filterId, String cityZipCode, TextCallback callback) {
        AppConfig.execute(new FetchDetailTask(this, filterId, cityZipCode, callback));
    }

    public void fetchWithSuffix(String filterId, String cityZipCode, String subjectId, String elecTime,
                                int latitude, SchoolIntroListCallback callback) {
        // Passes null in the second slot and moves cityZipCode to the third, unlike
        // fetchWithDefaults, which puts cityZipCode second.
        JiaxiaoApi.getSchoolList(filterId, null, cityZipCode, subjectId, elecTime, latitude, callback);
    }
}
