package cn.callalin.android.jiaxiao.activity;

import android.view.View;

/**
 * A tap on a student opens the school's student list.
 */
class StudentClickListener implements View.OnClickListener {
    final SchoolDetailsActivity activity;

    StudentClickListener(SchoolDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openStudentActivity();
    }
}
