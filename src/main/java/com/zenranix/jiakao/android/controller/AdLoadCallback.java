/*
 * Receives advert request results from the scheduler and posts them through AppConfig.post as an
 * AdShowTask or an AdErrorTask, each carrying this object's AdLoader and AdCallback.
 */
package com.zenranix.jiakao.android.controller;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.sdk.advert.loader.AdCallback;
import cn.callalin.android.sdk.advert.request.AdvertCallback;
import cn.callalin.android.sdk.advert.request.AdvertData;

class AdLoadCallback implements AdvertCallback {

    final AdLoader adController;
    final AdCallback callback;

    AdLoadCallback(AdLoader adController, AdCallback callback) {
        this.adController = adController;
        this.callback = callback;
    }

    /**
     * Returns the same fixed id that AdLoader passes to AdvertScheduler.submit.
     */
    @Override
    public int getRequestId() {
        return 57;
    }

    @Override
    public void onLoaded(final AdvertData ad) {
        AppConfig.post(new AdShowTask(this, ad));
    }

    @Override
    public void onFailed(String message) {
        AppConfig.post(new AdErrorTask(this, message));
    }

}
