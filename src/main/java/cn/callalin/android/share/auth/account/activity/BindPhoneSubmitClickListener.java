/*
 * On click, forwards to submitPhone on the owning BindPhoneActivity and does nothing else.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 *  提交绑定手机号
 */
class BindPhoneSubmitClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneSubmitClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitPhone();
    }
}
