/*
 * Receives the advert request result for Subject3Controller: a loaded AdvertData is wrapped in a
 * Subject3AdRunnable and handed to AppConfig.post, while a failure is ignored and no banner is
 * shown.
 */
package com.zenranix.jiakao.android.controller;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.sdk.advert.request.AdvertCallback;
import cn.callalin.android.sdk.advert.request.AdvertData;

class Subject3AdCallback implements AdvertCallback {
    final Subject3Controller controller;
    final int position;

    Subject3AdCallback(Subject3Controller controller, int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public int getRequestId() {
        // The request id is the subject index that Subject3Controller.loadAdvert was given.
        return position;
    }

    @Override
    public void onLoaded(AdvertData advertData) {
        AppConfig.post(new Subject3AdRunnable(this, advertData));
    }

    @Override
    public void onFailed(String s) {
    }

}
