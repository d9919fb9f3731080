/*
 * On click, calls goBack on the owning RestorePasswordActivity and does nothing else.
 */
package cn.callalin.android.share.auth.account.activity;

import android.view.View;

/**
 *  点击返回
 */
class RestoreRefreshClickListener implements View.OnClickListener {
    final RestorePasswordActivity activity;

    RestoreRefreshClickListener(RestorePasswordActivity restorePasswordActivity) {
        this.activity = restorePasswordActivity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
