/*
 * Switches the login activity's password field between masked and plain text as a toggle is
 * checked. It also changes the toggle's label to match.
 */
package cn.callalin.android.share.auth.account.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityLogin activity;

    PasswordToggleListener(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked means the password is shown. HideReturnsTransformationMethod displays the
        // characters as typed, while PasswordTransformationMethod masks them.
        if (isChecked) {
            this.activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            buttonView.setText("\u9690\u85cf");
        } else {
            this.activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            buttonView.setText("\u663e\u793a");
        }
        // Keep the cursor at the end after switching visibility
        this.activity.passwordEdit.setSelection(this.activity.passwordEdit.getText().length());
    }
}
