/*
 * Posted by ResetCaptchaCallback on success; it shows step 2 of RestorePasswordActivity and then
 * calls startCountdown.
 */
package cn.callalin.android.share.auth.account.activity;

/**
 * 进入第二步，开始计时
 */
class CaptchaExpiredRunnable implements Runnable {
    final ResetCaptchaCallback callback;

    CaptchaExpiredRunnable(ResetCaptchaCallback resetCaptchaCallback) {
        this.callback = resetCaptchaCallback;
    }

    @Override
    public void run() {
        callback.activity.showStep(2);
        callback.activity.startCountdown();
    }
}
