/*
 * Keeps the activity's gender code in step with a radio group, mapping the checked button to one
 * of two fixed codes.
 */
package cn.callalin.android.share.auth.account.activity;

import android.widget.RadioGroup;
import cn.callalin.android.share.ViewIdRes;

class GenderRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ActivityAccount activity;

    GenderRadioListener(ActivityAccount activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than btn_nan falls into the Female branch, including -1, which RadioGroup
        // passes when the group is cleared.
        if (checkedId == ViewIdRes.btn_nan) {
            this.activity.gender = "Male";
        } else {
            this.activity.gender = "Female";
        }
    }
}
