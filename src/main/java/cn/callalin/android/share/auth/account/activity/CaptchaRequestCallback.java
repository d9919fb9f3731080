/*
 * Handles the image-captcha request for RestorePasswordActivity. Success stores the response's
 * sessionId as the activity's ticket, then posts the image load to the UI thread. An error only
 * shows a retry toast.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.account.data.AccountJsonListener;

/**
 *  验证码请求，回调
 */
class CaptchaRequestCallback implements AccountJsonListener {
    final RestorePasswordActivity activity;

    CaptchaRequestCallback(RestorePasswordActivity restorePasswordActivity) {
        this.activity = restorePasswordActivity;
    }

    @Override
    public void onError(String message, int code) {
        StringUtils.showToast("获取验证码失败，请重试！");
    }

    @Override
    public void onSuccess(JSONObject data) {
        activity.ticket = data.optString("sessionId");
        activity.runOnUiThread(new CaptchaImageRunnable(this, data));
    }
}
