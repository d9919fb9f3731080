/*
 * Reports the result of the new-password request from RestorePasswordActivity. An error shows the
 * server's message after a fixed prefix and leaves the user on the page to retry. Success shows a
 * toast and finishes the activity.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.account.data.AccountJsonListener;

/**
 *  密码修改，回调显示
 */
class PasswordChangeCallback implements AccountJsonListener {
    final RestorePasswordActivity activity;

    PasswordChangeCallback(RestorePasswordActivity restorePasswordActivity) {
        this.activity = restorePasswordActivity;
    }

    @Override
    public void onError(String message, int code) {
        StringUtils.showToast("修改失败！" + message);
    }

    @Override
    public void onSuccess(JSONObject result) {
        StringUtils.showToast("修改成功！");
        this.activity.finish();
    }
}
