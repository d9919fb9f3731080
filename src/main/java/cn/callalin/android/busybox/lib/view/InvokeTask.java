/*
 * Runs through AppConfig.execute from MCWebChromeClient and passes the report on through
 * AppConfig.post as a ClickReportTask, which reads the client and Uri kept here.
 */
package cn.callalin.android.busybox.lib.view;

import android.net.Uri;

import cn.callalin.android.core.config.AppConfig;

class InvokeTask implements Runnable {
    final MCWebChromeClient chromeClient;
    final Uri uri;

    InvokeTask(MCWebChromeClient chromeClient, Uri uri) {
        this.chromeClient = chromeClient;
        this.uri = uri;
    }

    @Override
    public void run() {
        AppConfig.post(new ClickReportTask(this));
    }
}
