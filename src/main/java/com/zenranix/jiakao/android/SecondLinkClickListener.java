/*
 * Opens the second entry of the urls array in a web view with a fixed title. The urls array must
 * have at least two elements.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import cn.callalin.android.core.utils.StringUtils;

class SecondLinkClickListener implements View.OnClickListener{
    final More more;
    final String[] urls;

    SecondLinkClickListener(More more, String[] urls) {
        this.more = more;
        this.urls = urls;
    }

    @Override
    public void onClick(View v) {
        StringUtils.openWebView(this.more, this.urls[1], "驾考宝典");
    }
}
