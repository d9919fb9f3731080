/*
 * AdCallback passed to AdvertLoader.loadAd by TopAdShowTask. Every callback is empty, so the top
 * banner's ready, display, dismiss and error events cause no action here.
 */
package com.zenranix.jiakao.android.controller;

import cn.callalin.android.sdk.advert.loader.AdCallback;
import cn.callalin.android.sdk.advert.loader.banner.BannerView;

class TopAdListener implements AdCallback {
    final TopAdShowTask parent;

    TopAdListener(TopAdShowTask parent) {
        this.parent = parent;

    }

    @Override
    public void onAdReady(BannerView adView) {

    }

    @Override
    public void onAdDisplayed() {

    }

    @Override
    public void onAdDismissed() {

    }

    @Override
    public void onAdError(String message) {

    }
}
