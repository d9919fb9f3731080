/*
 * On click, calls requestCaptcha on RestorePasswordActivity, the same method ResetCaptchaCallback
 * uses to fetch a fresh captcha.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 *  请求获取图片验证码
 */
class RestoreSubmitClickListener implements View.OnClickListener {
    final RestorePasswordActivity activity;

    RestoreSubmitClickListener(RestorePasswordActivity restorePasswordActivity) {
        this.activity = restorePasswordActivity;
    }

    @Override
    public void onClick(View view) {
        activity.requestCaptcha();
    }
}
