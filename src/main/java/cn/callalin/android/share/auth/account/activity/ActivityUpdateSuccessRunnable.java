/*
 * On success, this shows a short toast, closes the owner's dialog, broadcasts the update action
 * and finishes the owner's activity.
 */
package cn.callalin.android.share.auth.account.activity;

import android.content.Intent;
import android.widget.Toast;

class ActivityUpdateSuccessRunnable implements Runnable {
    final AccountUpdateListener parent;

    ActivityUpdateSuccessRunnable(AccountUpdateListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(this.parent.owner.activity, "\u4fee\u6539\u6210\u529f\uff01", 0).show();
        this.parent.owner.dialog.dismiss();
        // The broadcast goes out before finish(), so receivers hear of the change while this
        // activity is still alive.
        this.parent.owner.activity.sendBroadcast(new Intent("cn.callalin.android.account.ACTION_UPDATE"));
        this.parent.owner.activity.finish();
    }
}
