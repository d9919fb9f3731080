/*
 * Handles a failed username check on the UI thread. It dismisses the dialog, then either opens
 * ActivityLogin in login-and-register mode for the phone or shows a toast.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.Intent;
import android.widget.Toast;

class RegisterErrorTask implements Runnable {
    final SendCodeCallback callback;
    final int errorCode;
    final String message;

    RegisterErrorTask(SendCodeCallback callback, int errorCode, String message) {
        this.callback = callback;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        callback.fragment.activity.progressDialog.dismiss();
        // Error code -10002 is the only case that navigates, and its message is passed as the
        // product extra instead of being shown. Every other code shows the message, or a fixed
        // text when it is null.
        if (errorCode == -10002) {
            Intent intent = new Intent(callback.fragment.activity, ActivityLogin.class);
            intent.putExtra("is_login", true);
            intent.putExtra("is_register", true);
            intent.putExtra("phone_number", callback.phone);
            intent.putExtra("product", message);
            callback.fragment.startActivity(intent);
        } else {
            Toast.makeText(callback.fragment.activity, message != null ? message : "验证失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
