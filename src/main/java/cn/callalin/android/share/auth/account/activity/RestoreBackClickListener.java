package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 *  点击，重新发送短信验证码
 */
class RestoreBackClickListener implements View.OnClickListener {
    final RestorePasswordActivity activity;

    RestoreBackClickListener(RestorePasswordActivity restorePasswordActivity) {
        this.activity = restorePasswordActivity;
    }

    @Override
    public void onClick(View view) {
        // Asks for a new SMS code; once it is sent the countdown starts again.
        activity.sendSmsCode();
    }
}
