/*
 * Reports a registration failure. It dismisses the progress dialog of the fragment's activity and
 * shows the error text, or 注册失败！ when the message is null.
 */
package cn.callalin.android.share.auth.account.activity;

import android.widget.Toast;

/**
 *  取消dialog，提示toast
 */
class RegisterFailureRunnable implements Runnable {
    final RegisterCallback owner;
    final String message;

    RegisterFailureRunnable(RegisterCallback registerCallback, String errorMsg) {
        this.owner = registerCallback;
        this.message = errorMsg;
    }

    @Override
    public void run() {
        owner.fragment.activity.progressDialog.dismiss();
        Toast.makeText(owner.fragment.activity, message != null ? message : "注册失败！", 0).show();
    }
}
