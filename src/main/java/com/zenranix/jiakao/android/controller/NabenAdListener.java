/*
 * The listener that NabenAdRunnable passes to AdvertLoader.loadAd; every banner event is ignored,
 * so nothing reacts to display, readiness, errors or dismissal.
 */
package com.zenranix.jiakao.android.controller;

import cn.callalin.android.sdk.advert.loader.AdCallback;
import cn.callalin.android.sdk.advert.loader.banner.BannerView;

class NabenAdListener implements AdCallback {
    final NabenAdRunnable owner;

    NabenAdListener(NabenAdRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDisplayed() {
    }

    @Override
    public void onAdReady(BannerView bannerView) {
    }

    @Override
    public void onAdError(String s) {
    }

    @Override
    public void onAdDismissed() {
    }
}
