/*
 * Passes subject-three download broadcasts to Subject3Controller. Both the action and the
 * startKeMu extra must match before downloadState is overwritten and updateDownloadState runs.
 */
package com.zenranix.jiakao.android.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class Subject3DownloadReceiver extends BroadcastReceiver {
    final Subject3Controller controller;

    Subject3DownloadReceiver(Subject3Controller owner) {
        this.controller = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cn.callalin.android.jiakao.ACTION_DOWNLOAD_CHANGED".equals(intent.getAction())) {
            String extra = intent.getStringExtra("startKeMu");
            if ("ke3".equals(extra)) {
                // A broadcast without a downloadState extra reads as 0, which leaves the label
                // empty.
                controller.downloadState = intent.getIntExtra("downloadState", 0);
                controller.updateDownloadState();
            }
        }
    }
}
