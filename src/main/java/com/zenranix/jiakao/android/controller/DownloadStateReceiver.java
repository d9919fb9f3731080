/*
 * Forwards download-change broadcasts for the second subject to the page by storing the state
 * extra and refreshing its label.
 */
package com.zenranix.jiakao.android.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadStateReceiver extends BroadcastReceiver {
    private final Subject2Page owner;

    DownloadStateReceiver(Subject2Page subject2Page) {
        owner = subject2Page;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cn.callalin.android.jiakao.ACTION_DOWNLOAD_CHANGED".equals(intent.getAction())) {
            if (("ke2").equals(intent.getStringExtra("startKeMu"))) {
                // A missing extra yields 0. That value matches no case in updateDownloadState, so
                // the label is set to empty text.
                owner.downloadState = intent.getIntExtra("downloadState", 0);
                owner.updateDownloadState();
            }
        }
    }
}
