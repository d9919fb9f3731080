/*
 * Receives banner-ad lifecycle events for one insertion run. All four callback bodies are empty
 * and the constructor keeps no reference, so every event is ignored.
 */
package com.zenranix.jiakao.android.controller;

import cn.callalin.android.sdk.advert.loader.AdCallback;
import cn.callalin.android.sdk.advert.loader.banner.BannerView;

class AdInsertListener implements AdCallback {
    AdInsertListener(AdInsertRunnable adInsertRunnable) {
    }
    @Override
    public void onAdDisplayed() {
    }

    @Override
    public void onAdReady(BannerView adView) {
    }

    @Override
    public void onAdError(String errorMsg) {
    }

    @Override
    public void onAdDismissed() {
    }
}
