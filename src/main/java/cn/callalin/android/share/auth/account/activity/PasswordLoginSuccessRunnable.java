/*
 * After a successful password login, this closes the progress dialog, shows a short toast and
 * finishes the login screen, opening ActivityAccount first when needed.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.Intent;
import android.widget.Toast;

class PasswordLoginSuccessRunnable implements Runnable {
    final LoginCallback parent;

    PasswordLoginSuccessRunnable(LoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.progressDialog.dismiss();
        Toast.makeText(this.parent.activity, "\u767b\u5f55\u6210\u529f\uff01", 0).show();
        // When isLogin is false, the account screen is started. In both cases the login activity
        // then finishes.
        if (!this.parent.activity.isLogin) {
            Intent intent = new Intent(this.parent.activity, ActivityAccount.class);
            this.parent.activity.startActivity(intent);
        }
        this.parent.activity.finish();
    }
}
