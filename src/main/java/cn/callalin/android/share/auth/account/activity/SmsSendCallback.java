/*
 * Handles the SMS send request. On success it dismisses the progress dialog, keeps the returned
 * smsToken as resetToken, posts the switch to step 3 and clears verifyToken, so that token serves
 * only one send. An error shows the message and dismisses the dialog.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.account.data.AccountJsonListener;

/**
 *  请求发送验证码，回调
 */
class SmsSendCallback implements AccountJsonListener {
    final RestorePasswordActivity activity;

    SmsSendCallback(RestorePasswordActivity restorePasswordActivity) {
        this.activity = restorePasswordActivity;
    }

    @Override
    public void onError(String message, int code) {
        StringUtils.showToast(message);
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject result) {
        this.activity.progressDialog.dismiss();
        this.activity.resetToken = result.optString("smsToken");
        this.activity.runOnUiThread(new SmsTokenRunnable(this));
        this.activity.verifyToken = null;
    }
}
