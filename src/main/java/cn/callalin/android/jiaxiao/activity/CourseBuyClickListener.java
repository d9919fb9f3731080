package cn.callalin.android.jiaxiao.activity;

import android.content.Intent;
import android.view.View;

import cn.callalin.android.jiaxiao.entity.CoursesEntity;

/**
 * Signs up for one course of the school: opens ApplyActivity for it.
 */
class CourseBuyClickListener implements View.OnClickListener {
    final SchoolDetailsActivity activity;
    final CoursesEntity course;

    CourseBuyClickListener(SchoolDetailsActivity activity, CoursesEntity course) {
        this.activity = activity;
        this.course = course;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ApplyActivity.class);
        intent.putExtra("__extra_school_id__", course.getJiaxiaoId());
        intent.putExtra("__extra_course_id__", course.getJiaxiaoCourseId());
        activity.startActivity(intent);
    }
}
