package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 *  点击，开始倒计时
 */
class RestoreBackClickListener implements View.OnClickListener {
    final RestorePasswordActivity activity;

    RestoreBackClickListener(RestorePasswordActivity restorePasswordActivity) {
        this.activity = restorePasswordActivity;
    }

    @Override
    public void onClick(View view) {
        // Restarts the resend countdown only; no request is sent from this click.
        activity.startCountdown();
    }
}
