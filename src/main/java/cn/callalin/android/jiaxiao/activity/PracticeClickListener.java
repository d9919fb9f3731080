/*
 * Checks the practice radio and unchecks the theory one by hand, and stores the practice subject
 * string in the activity's subjectType field.
 */
package cn.callalin.android.jiaxiao.activity;

import android.view.View;

class PracticeClickListener implements View.OnClickListener {
    final SubmitCoachActivity activity;

    PracticeClickListener(SubmitCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.practiceRadio.setChecked(true);
        activity.theoryRadio.setChecked(false);
        activity.subjectType = "实操";
    }
}
