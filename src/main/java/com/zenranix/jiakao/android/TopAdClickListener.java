/*
 * Opens url[0] in a plain web view. The array is read at click time, so a URL stored into it after
 * construction is the one opened.
 */
package com.zenranix.jiakao.android;

import android.view.View;

import cn.callalin.android.core.utils.StringUtils;

class TopAdClickListener implements View.OnClickListener {
    final String[] url;
    final SubjectActivity activity;

    TopAdClickListener(SubjectActivity activity, String[] url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        StringUtils.openWebViewPlain(activity, url[0]);
    }
}
