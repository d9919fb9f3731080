/*
 * Runs on the UI thread after BindPhoneFailureCallback succeeds. It shows the bind status from the
 * result JSON, then dismisses the activity's progress dialog.
 */
package cn.callalin.android.share.auth.account.activity;

import org.json.JSONObject;

/**
 *  绑定手机号成功,显示绑定状态
 */
class BindPhoneSuccessRunnable implements Runnable {
    final BindPhoneFailureCallback callback;
    final JSONObject result;

    BindPhoneSuccessRunnable(BindPhoneFailureCallback bindPhoneFailureCallback, JSONObject result) {
        this.callback = bindPhoneFailureCallback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.activity.showBindStatus(this.result);
        callback.activity.progressDialog.dismiss();
    }
}
