/*
 * On click, calls submitPassword on the owning BindPhoneActivity; any checks and the request
 * happen there.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 *  提交密码
 */
class BindPhoneGetCodeClickListener implements View.OnClickListener {
   final BindPhoneActivity activity;

    BindPhoneGetCodeClickListener(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void onClick(View view) {
        activity.submitPassword();
    }
}
