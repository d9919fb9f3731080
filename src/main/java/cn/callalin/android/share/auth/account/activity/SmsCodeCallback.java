/*
 * Handles a code check in RestorePasswordActivity. An error dismisses the progress dialog, shows
 * the server's message or a default, and reveals the captcha tip. Success hides the tip, keeps the
 * returned codeToken as verifyToken and asks for the SMS code at once, without dismissing the
 * dialog here.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.account.data.AccountJsonListener;

/**
 *  验证码验证，回调
 */
class SmsCodeCallback implements AccountJsonListener {
    final RestorePasswordActivity activity;

    SmsCodeCallback(RestorePasswordActivity restorePasswordActivity) {
        this.activity = restorePasswordActivity;
    }

    @Override
    public void onError(String message, int code) {
        activity.progressDialog.dismiss();
        StringUtils.showToast(StringUtils.isEmpty(message) ? "验证码输入错误!" : message);
        this.activity.setCaptchaTipVisible(true);
    }

    @Override
    public void onSuccess(JSONObject data) {
        this.activity.setCaptchaTipVisible(false);
        this.activity.verifyToken = data.optString("codeToken");
        activity.sendSmsCode();
    }
}
