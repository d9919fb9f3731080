/*
 * On click, calls goBack on the owning BindPhoneActivity and does nothing else.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 *  点击返回
 */
class BindPhoneAgreementClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneAgreementClickListener(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
