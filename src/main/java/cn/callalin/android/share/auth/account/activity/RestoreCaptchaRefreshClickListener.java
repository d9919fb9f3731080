/*
 * On click, calls verifySmsCode on the owning RestorePasswordActivity and does nothing else.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 *  点击，验证短信验证码
 */
class RestoreCaptchaRefreshClickListener implements View.OnClickListener {
    final RestorePasswordActivity activity;

    RestoreCaptchaRefreshClickListener(RestorePasswordActivity restorePasswordActivity) {
        this.activity = restorePasswordActivity;
    }

    @Override
    public void onClick(View view) {
        activity.verifySmsCode();
    }
}
