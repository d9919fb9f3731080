/*
 * Checks the male radio and unchecks the female one by hand, and stores the male gender string in
 * the activity's gender field.
 */
package cn.callalin.android.jiaxiao.activity;

import android.view.View;

class GenderMaleClickListener implements View.OnClickListener {
    final SubmitCoachActivity activity;

    GenderMaleClickListener(SubmitCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.maleRadio.setChecked(true);
        activity.femaleRadio.setChecked(false);
        activity.gender = "男";
    }
}
