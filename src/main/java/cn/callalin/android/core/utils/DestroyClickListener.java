/*
 * On click, removes the ad view by calling adUtils.destoryAdView(true).
 */
package cn.callalin.android.core.utils;

import android.view.View;

class DestroyClickListener implements View.OnClickListener {
    final AdUtils adUtils;

    DestroyClickListener(AdUtils adUtils) {
        this.adUtils = adUtils;
    }

    public void onClick(View v) {
        adUtils.destoryAdView(true);
    }
}
