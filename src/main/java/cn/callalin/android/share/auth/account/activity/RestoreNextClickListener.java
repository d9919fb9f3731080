/*
 * On click, forwards to submitNewPassword on RestorePasswordActivity and does nothing else itself.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 *  点击，提交新密码
 */
class RestoreNextClickListener implements View.OnClickListener {
    final RestorePasswordActivity activity;

    RestoreNextClickListener(RestorePasswordActivity restorePasswordActivity) {
        this.activity = restorePasswordActivity;
    }

    @Override
    public void onClick(View view) {
        activity.submitNewPassword();
    }
}
