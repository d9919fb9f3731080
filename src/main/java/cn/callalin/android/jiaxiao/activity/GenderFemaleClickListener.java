/*
 * Checks the female radio and unchecks the male one by hand, and stores the female gender string
 * in the activity's gender field.
 */
package cn.callalin.android.jiaxiao.activity;

import android.view.View;

class GenderFemaleClickListener implements View.OnClickListener {
    final SubmitCoachActivity activity;

    GenderFemaleClickListener(SubmitCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.femaleRadio.setChecked(true);
        activity.maleRadio.setChecked(false);
        activity.gender = "女";
    }
}
