/*
 * Toggles whether the password field shows its text, and the button label names what the next
 * toggle will do.
 */
package cn.callalin.android.share.auth.account.activity;

import android.widget.CompoundButton;

/**
 *  密码显示切换
 */
class BindPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final BindPhoneActivity activity;

    BindPasswordVisibilityListener(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.activity.passwordEditText.setInputType(144);
            compoundButton.setText("隐藏");
        } else {
            this.activity.passwordEditText.setInputType(129);
            compoundButton.setText("显示");
        }
        // setInputType can move the cursor, so the cursor is put back at the end of the existing
        // text.
        this.activity.passwordEditText.setSelection(this.activity.passwordEditText.getText().length());
    }
}
