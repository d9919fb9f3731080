package cn.callalin.android.share.auth.account.activity;

import android.widget.Toast;

class AccountUpdateFailureRunnable implements Runnable {
    final AccountActivityUpdateListener parent;

    AccountUpdateFailureRunnable(AccountActivityUpdateListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // An error message is shown; the activity stays open so the edits are kept.
        this.parent.activity.progressDialog.dismiss();
        Toast.makeText(this.parent.activity, "修改失败！", Toast.LENGTH_SHORT).show();
    }
}
