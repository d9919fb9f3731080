/*
 * Posted by ResetCaptchaCallback for its -1982 error; it only switches RestorePasswordActivity
 * back to step 1.
 */
package cn.callalin.android.share.auth.account.activity;

/**
 * 图片验证码错误，回到第一步
 */
class CaptchaRetryRunnable implements Runnable {
    final ResetCaptchaCallback callback;

    CaptchaRetryRunnable(ResetCaptchaCallback resetCaptchaCallback) {
        this.callback = resetCaptchaCallback;
    }

    @Override
    public void run() {
        callback.activity.showStep(1);
    }
}
