/*
 * Receives the advert request result for NabenController: a loaded AdvertData is wrapped in a
 * NabenAdRunnable and handed to AppConfig.post, while a failure is ignored and no banner is shown.
 */
package com.zenranix.jiakao.android.controller;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.sdk.advert.request.AdvertCallback;
import cn.callalin.android.sdk.advert.request.AdvertData;

class NabenAdCallback implements AdvertCallback {
    final NabenController controller;
    final int position;

    NabenAdCallback(NabenController controller, int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public int getRequestId() {
        // The request id is the subject index that NabenController.loadAdvert was given.
        return position;
    }

    @Override
    public void onLoaded(AdvertData advertData) {
        AppConfig.post(new NabenAdRunnable(this, advertData));
    }

    @Override
    public void onFailed(String s) {
    }
}
