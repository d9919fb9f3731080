/*
 * Delegates clicks to MyWebView.goBack.
 */
package com.zenranix.jiakao.android;

import android.view.View;

class OpenPanelClickListener implements View.OnClickListener{
    final MyWebView myWebView;

    OpenPanelClickListener(MyWebView myWebView) {
        this.myWebView = myWebView;
    }

    @Override
    public void onClick(View v) {
        this.myWebView.goBack();
    }
}
