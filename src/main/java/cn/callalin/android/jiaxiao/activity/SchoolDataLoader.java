package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.jiaxiao.api.JiaxiaoApi;

/**
 * Loads a school's details (cache first, then the server) for SchoolDetailsActivity.
 */
class SchoolDataLoader implements Runnable {
    final SchoolDetailsActivity activity;
    final long schoolId;

    SchoolDataLoader(SchoolDetailsActivity activity, long schoolId) {
        this.activity = activity;
        this.schoolId = schoolId;
    }

    @Override
    public void run() {
        JiaxiaoApi.getSchoolDetail(schoolId, new SchoolDetailsCallback(activity));
    }
}
