/*
 * Opens ShareManager's share dialog with an empty string and two nulls as its arguments; nothing
 * from the page is passed.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import cn.callalin.android.share.ShareManager;

class ShareClickListener implements View.OnClickListener{
    final MyWebView myWebView;

    ShareClickListener(MyWebView myWebView) {
        this.myWebView = myWebView;
    }

    @Override
    public void onClick(View v) {
        ShareManager.getInstance().showShareDialog("", null, null);
    }
}
