/*
 * On click, either reloads the ad WebView or stops its loading, depending on the Boolean tag
 * stored on btn_refresh in adUtils.toolBar.
 */
package cn.callalin.android.core.utils;

import android.view.View;

import cn.callalin.android.core.IdRes;

class RefreshClickListener implements View.OnClickListener {
    final AdUtils adUtils;

    RefreshClickListener(AdUtils adUtils) {
        this.adUtils = adUtils;
    }

    public void onClick(View v) {
        Boolean b = (Boolean) adUtils.toolBar.findViewById(IdRes.btn_refresh).getTag();
        // A null or false tag reloads the page; a true tag stops the load in progress.
        if (b == null || !b.booleanValue()) {
            adUtils.webView.reload();
        } else {
            adUtils.webView.stopLoading();
        }
    }
}
