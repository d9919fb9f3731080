/*
 * Handles the result of a top advert request whose id is the adType given at construction. A
 * loaded ad is posted through AppConfig.post as a TopAdShowTask, while a failure is ignored, so
 * the top panel keeps its default image.
 */
package com.zenranix.jiakao.android.controller;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.sdk.advert.request.AdvertCallback;
import cn.callalin.android.sdk.advert.request.AdvertData;

class TopAdCallback implements AdvertCallback {

    final Subject1Controller controller;
    final int adType;

    TopAdCallback(Subject1Controller controller, int adType) {
        this.controller = controller;
        this.adType = adType;
    }

    @Override
    public int getRequestId() {
        return adType;
    }

    @Override
    public void onLoaded(final AdvertData ad) {
        AppConfig.post(new TopAdShowTask(this, ad));
    }

    @Override
    public void onFailed(String message) {
    }

}
