/*
 * On a successful update, this shows a short toast, closes the progress dialog, broadcasts the
 * update action and closes the activity.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.Intent;
import android.widget.Toast;

class AccountUpdateSuccessRunnable implements Runnable {
    final AccountActivityUpdateListener parent;

    AccountUpdateSuccessRunnable(AccountActivityUpdateListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(this.parent.activity, "\u4fee\u6539\u6210\u529f\uff01", 0).show();
        // The dialog is dismissed and the broadcast sent before finish(), so neither depends on an
        // activity that is already going away.
        this.parent.activity.progressDialog.dismiss();
        this.parent.activity.sendBroadcast(new Intent("cn.callalin.android.account.ACTION_UPDATE"));
        this.parent.activity.finish();
    }
}
