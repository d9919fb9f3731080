package cn.callalin.android.share.auth.account.activity;

import android.content.Intent;

class AccountUpdateFailureRunnable implements Runnable {
    final AccountActivityUpdateListener parent;

    AccountUpdateFailureRunnable(AccountActivityUpdateListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // No error message is shown; the activity closes right after the dialog.
        this.parent.activity.progressDialog.dismiss();
        this.parent.activity.sendBroadcast(new Intent("cn.callalin.android.account.ACTION_UPDATE"));
        this.parent.activity.finish();
    }
}
