package cn.callalin.android.share.auth.account.activity;

import android.content.Intent;

class ActivityUpdateFailureRunnable implements Runnable {
    final AccountUpdateListener parent;

    ActivityUpdateFailureRunnable(AccountUpdateListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Failure shows no toast, but otherwise ends the same way success does: broadcast, then
        // finish.
        this.parent.owner.dialog.dismiss();
        this.parent.owner.activity.sendBroadcast(new Intent("cn.callalin.android.account.ACTION_UPDATE"));
        this.parent.owner.activity.finish();
    }
}
