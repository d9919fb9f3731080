/*
 * Runnable run after a successful bottom-ad load. It caches the data and the load time on the
 * AdLoader, so later loadNewAdIfNeeded calls can reuse them, then builds a BannerView and hands it
 * to the AdCallback when one is present.
 */
package com.zenranix.jiakao.android.controller;

import cn.callalin.android.sdk.advert.loader.AdvertLoader;
import cn.callalin.android.sdk.advert.loader.banner.BannerView;
import cn.callalin.android.sdk.advert.request.AdvertData;

class AdShowTask implements Runnable {

    final AdLoadCallback parent;
    final AdvertData ad;

    AdShowTask(AdLoadCallback parent, AdvertData ad) {
        this.parent = parent;
        this.ad = ad;
    }

    @Override
    public void run() {
        parent.adController.adData = ad;
        parent.adController.lastAdLoadTime = System.currentTimeMillis();
        if (parent.callback != null) {
            BannerView adView = AdvertLoader.getInstance().loadAd(ad, parent.callback);
            parent.callback.onAdReady(adView);
        }
    }

}
