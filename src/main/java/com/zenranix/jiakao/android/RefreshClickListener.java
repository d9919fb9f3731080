/*
 * Toggle for the message screen's refresh button. The btn_refresh view's tag holds a Boolean: when
 * it is true the click stops loading, otherwise the click reloads. A missing tag counts as false,
 * so an untagged button reloads.
 */
package com.zenranix.jiakao.android;

import android.view.View;
import android.webkit.WebView;

import com.xue.xi.jkbt.R;

class RefreshClickListener implements View.OnClickListener{
    final MessageActivity activity;
    final View rootView;
    final WebView webView;

    RefreshClickListener(MessageActivity activity, View view, WebView webView) {
        this.activity = activity;
        this.rootView = view;
        this.webView = webView;
    }

    @Override
    public void onClick(View v) {
        Boolean refresh = (Boolean) this.rootView.findViewById(R.id.btn_refresh).getTag();
        if (refresh == null || !refresh.booleanValue()) {
            this.webView.reload();
        } else {
            this.webView.stopLoading();
        }
    }
}
