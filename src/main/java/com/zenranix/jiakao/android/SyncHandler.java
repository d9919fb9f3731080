/*
 * Shows sync progress as a percentage and posts the activity's syncResult once progress reaches
 * 100.
 */
package com.zenranix.jiakao.android;

import android.os.Handler;
import android.os.Message;

class SyncHandler extends Handler {
    final SyncActivity activity;

    SyncHandler(SyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // SyncThread's random steps can pass 100, so a value such as 103 is shown as 100% and
        // still posts the result.
        if (msg.what > 100) {
            msg.what = 100;
        }
        activity.progressText.setText(msg.what + "%");
        if (msg.what == 100) {
            activity.postResult(activity.syncResult);
        }
    }
}
