package cn.callalin.android.share.auth.account.activity;

import android.widget.Toast;

class ActivityUpdateFailureRunnable implements Runnable {
    final AccountUpdateListener parent;

    ActivityUpdateFailureRunnable(AccountUpdateListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // An error message is shown; the activity stays open so the edits are kept.
        this.parent.owner.dialog.dismiss();
        Toast.makeText(this.parent.owner.activity, "修改失败！", Toast.LENGTH_SHORT).show();
    }
}
