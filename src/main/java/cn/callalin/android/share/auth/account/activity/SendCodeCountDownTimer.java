/*
 * Drives the resend button of RestorePasswordActivity during a countdown whose length and tick
 * interval come from the constructor. Ticks lock the button and show the seconds left, and
 * onFinish unlocks it with the 重新发送 label and normal background.
 */
package cn.callalin.android.share.auth.account.activity;

import android.os.CountDownTimer;

import cn.callalin.android.share.DrawableRes;

/**
 *  验证码发送，倒计时
 */
class SendCodeCountDownTimer extends CountDownTimer {
    /**
     * Set on the first tick, so the lock and the background change are applied once per timer
     * instance.
     */
    private boolean finishedFlag;

    final RestorePasswordActivity activity;

    SendCodeCountDownTimer(RestorePasswordActivity restorePasswordActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = restorePasswordActivity;
    }

    @Override
    public void onFinish() {
        activity.resendButton.setBackgroundResource(DrawableRes.send_message_btn_n);
        activity.resendButton.setText("重新发送");
        activity.resendButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!finishedFlag) {
            activity.resendButton.setClickable(false);
            activity.resendButton.setBackgroundResource(DrawableRes.send_message_btn_s);
            finishedFlag = true;
        }
        // Shows whole seconds left, rounded down: 59,800 ms shows as 59秒.
        activity.resendButton.setText((millisUntilFinished / 1000) + "秒");
    }
}
