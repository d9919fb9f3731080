/*
 * Opens RestorePasswordActivity from BindPhoneActivity and passes along whatever is typed in the
 * phone field, even if it is empty.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.Intent;
import android.view.View;

/**
 *  开始重置密码
 */
class RestorePasswordNavClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    RestorePasswordNavClickListener(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RestorePasswordActivity.class);
        // Any reader of this extra must use this exact key.
        intent.putExtra("restore_password_account_number", activity.phoneEditText.getText().toString());
        activity.startActivity(intent);
    }
}
