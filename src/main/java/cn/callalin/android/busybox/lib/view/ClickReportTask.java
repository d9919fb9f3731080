/*
 * Reports an invoke call from a page. It builds a WebPageState for the client's web view, the
 * prompt's Uri and a tag made from the view's adId, then passes it to JsBridge.handle and ignores
 * what comes back.
 */
package cn.callalin.android.busybox.lib.view;

import cn.callalin.android.core.utils.JsBridge;
import cn.callalin.android.core.utils.WebPageState;

class ClickReportTask implements Runnable {
    final InvokeTask task;

    ClickReportTask(InvokeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WebPageState webPageState = new WebPageState();
        webPageState.contentView = task.chromeClient.webView;
        webPageState.uri = task.uri;
        webPageState.flag = true;
        webPageState.name = "baibaoxiang";
        webPageState.tag = "adid-" + task.chromeClient.webView.adId;
        JsBridge.handle(webPageState);
    }
}
