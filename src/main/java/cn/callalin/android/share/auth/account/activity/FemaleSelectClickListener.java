/*
 * Choosing the female option writes the gender code to the activity, updates the gender label and
 * closes the picker dialog.
 */
package cn.callalin.android.share.auth.account.activity;

import android.app.Dialog;
import android.view.View;

class FemaleSelectClickListener implements View.OnClickListener {
    final ActivityAccount activity;
    final Dialog dialog;

    FemaleSelectClickListener(ActivityAccount activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The same listener can be set on several views. Each of them simply dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        // gender keeps the code value that GenderRadioListener also writes, while genderView gets
        // separate display text.
        this.activity.gender = "Female";
        this.activity.genderView.setText("\u5973");
        this.dialog.dismiss();
    }
}
