/*
 * Checks the theory radio and unchecks the practice one by hand, and stores the theory subject
 * string in the activity's subjectType field.
 */
package cn.callalin.android.jiaxiao.activity;

import android.view.View;

class TheoryClickListener implements View.OnClickListener {
    final SubmitCoachActivity activity;

    TheoryClickListener(SubmitCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.theoryRadio.setChecked(true);
        activity.practiceRadio.setChecked(false);
        activity.subjectType = "理论";
    }
}
