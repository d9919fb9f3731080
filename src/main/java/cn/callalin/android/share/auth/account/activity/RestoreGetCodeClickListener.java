/*
 * On click, forwards to submitPhone on RestorePasswordActivity and does nothing else itself.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 *  获取验证码,提交手机号码
 */
class RestoreGetCodeClickListener implements View.OnClickListener {
    final RestorePasswordActivity activity;

    RestoreGetCodeClickListener(RestorePasswordActivity restorePasswordActivity) {
        this.activity = restorePasswordActivity;
    }

    @Override
    public void onClick(View view) {
        activity.submitPhone();
    }
}
