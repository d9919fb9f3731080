/*
 * Handles the captcha check in RestorePasswordActivity. Success posts a move to step 2 with its
 * countdown. An error shows the server's message, except code -1982, which shows a toast saying
 * the captcha was used too often, fetches a new captcha and posts a return to step 1.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.account.data.AccountJsonListener;

/**
 *  请求结果回调，成功后进入第二步
 */
class ResetCaptchaCallback implements AccountJsonListener {
    final RestorePasswordActivity activity;

    ResetCaptchaCallback(RestorePasswordActivity restorePasswordActivity) {
        this.activity = restorePasswordActivity;
    }

    @Override
    public void onError(String message, int code) {
        if (code == -1982) {
            StringUtils.showToast("验证码使用次数超限，请重新输入验证码");
            activity.requestCaptcha();
            activity.runOnUiThread(new CaptchaRetryRunnable(this));
        } else {
            StringUtils.showToast(message);
        }
        // Runs after either error branch, so the dialog is dismissed whatever the code.
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject result) {
        this.activity.runOnUiThread(new CaptchaExpiredRunnable(this));
        this.activity.progressDialog.dismiss();
    }
}
