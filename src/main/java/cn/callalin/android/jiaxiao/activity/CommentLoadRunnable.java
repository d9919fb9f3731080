/*
 * Starts the school detail request for the activity's schoolId. SchoolDataCallback receives the
 * result and eventually triggers bindSchool.
 */
package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.jiaxiao.api.JiaxiaoApi;

class CommentLoadRunnable implements Runnable {

    final CommentActivity activity;

    CommentLoadRunnable(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        JiaxiaoApi.getSchoolDetail(activity.schoolId, new SchoolDataCallback(this));
    }
}
