/*
 * Choosing the male option writes the gender code to the activity, updates the gender label and
 * closes the picker dialog.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.Dialog;
import android.view.View;

class MaleSelectClickListener implements View.OnClickListener {
    final ActivityAccount activity;
    final Dialog dialog;

    MaleSelectClickListener(ActivityAccount activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This is the same code that GenderRadioListener stores for btn_nan, so both ways of
        // setting gender agree.
        this.activity.gender = "Male";
        this.activity.genderView.setText("\u7537");
        this.dialog.dismiss();
    }
}
