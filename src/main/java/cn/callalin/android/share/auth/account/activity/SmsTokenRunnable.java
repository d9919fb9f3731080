/*
 * Posted by SmsSendCallback after the SMS is sent; it only switches RestorePasswordActivity to
 * step 3.
 */
package cn.callalin.android.share.auth.account.activity;

/**
 * 验证码发送成功，进入第三步
 */
class SmsTokenRunnable implements Runnable {
    final SmsSendCallback callback;

    SmsTokenRunnable(SmsSendCallback smsSendCallback) {
        this.callback = smsSendCallback;
    }

    @Override
    public void run() {
        this.callback.activity.showStep(3);
    }
}
