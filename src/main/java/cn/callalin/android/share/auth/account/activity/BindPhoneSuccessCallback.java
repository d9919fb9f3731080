/*
 * Finishes the phone-binding flow. On error it shows the server's message and dismisses the
 * progress dialog. On success it dismisses the dialog, stores the returned account through
 * AccountManager.parseAccount with the activity's accountType, sets
 * ActivitySelectLogin.shouldFinish, opens ActivityAccount and closes BindPhoneActivity.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.Intent;

import org.json.JSONObject;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.auth.account.data.AccountJsonListener;

/**
 *  绑定手机号，绑定结果
 */
class BindPhoneSuccessCallback implements AccountJsonListener {
    final BindPhoneActivity activity;

    BindPhoneSuccessCallback(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void onError(String message, int code) {
        StringUtils.showToast(message);
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject result) {
        this.activity.progressDialog.dismiss();
        StringUtils.showToast("绑定成功");
        // A static field, so the value outlives this activity.
        ActivitySelectLogin.shouldFinish = true;
        AccountManager.getInstance().parseAccount(result, this.activity.accountType);
        Intent intent = new Intent(this.activity, ActivityAccount.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
