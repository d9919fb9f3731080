/*
 * When run, sets MyWebView's titleText to the captured page title. MyWebViewClient posts it
 * through the activity's handler.
 */
package com.zenranix.jiakao.android;

class SetTitleRunnable implements Runnable{
    final MyWebViewClient client;
    final String title;

    SetTitleRunnable(MyWebViewClient client, String title) {
        this.client = client;
        this.title = title;
    }

    @Override
    public void run() {
        this.client.myWebView.titleText.setText(this.title);
    }
}
