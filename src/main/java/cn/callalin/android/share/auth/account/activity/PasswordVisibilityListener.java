/*
 * Switches SetPasswordFragment's password field between plain text and masked text as its checkbox
 * changes. It relabels the checkbox to name the opposite action: checked shows the text and offers
 * hiding, unchecked masks it and offers showing.
 */
package cn.callalin.android.share.auth.account.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final SetPasswordFragment fragment;

    PasswordVisibilityListener(SetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
        if (selected) {
            fragment.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            compoundButton.setText("隐藏");
        } else {
            fragment.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            compoundButton.setText("显示");
        }
        // Puts the cursor back at the end of the current text after the transformation changes.
        fragment.passwordEditText.setSelection(fragment.passwordEditText.getText().length());
    }
}
