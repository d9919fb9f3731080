/*
 * Posted to the UI thread by CaptchaRequestCallback; it takes the imageUrl field of the captcha
 * response and passes it to the activity's loadCaptchaImage.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

/**
 * 加载图片验证码
 */
class CaptchaImageRunnable implements Runnable {
    final CaptchaRequestCallback callback;
    final JSONObject result;

    CaptchaImageRunnable(CaptchaRequestCallback captchaRequestCallback, JSONObject result) {
        this.callback = captchaRequestCallback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.activity.loadCaptchaImage(result.optString("imageUrl"));
    }
}
