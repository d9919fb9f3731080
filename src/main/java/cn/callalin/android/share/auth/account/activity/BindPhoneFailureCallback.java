/*
 * Handles the result of a phone-binding request for BindPhoneActivity. An error dismisses the
 * progress dialog and shows a fixed retry toast, ignoring the server's message and code. Success
 * hands the result JSON to the UI thread, where BindPhoneSuccessRunnable shows the bind status.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.account.data.AccountJsonListener;

/**
 *  绑定手机号，回调
 */
class BindPhoneFailureCallback implements AccountJsonListener {
    final BindPhoneActivity activity;

    BindPhoneFailureCallback(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void onError(String message, int code) {
        this.activity.progressDialog.dismiss();
        StringUtils.showToast("绑定失败，请重试！");
    }

    @Override
    public void onSuccess(JSONObject result) {
        this.activity.runOnUiThread(new BindPhoneSuccessRunnable(this, result));
    }
}
