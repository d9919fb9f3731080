/*
 * Receives AdvertScheduler's outcome for one request and wraps each result in a task handed to
 * AppConfig.post instead of acting on the calling thread. It carries the loader, caller callback
 * and tracker that AdLoadedTask needs to build the banner view.
 */
package cn.callalin.android.sdk.advert.loader;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.sdk.advert.request.AdvertCallback;
import cn.callalin.android.sdk.advert.request.AdvertData;

/**
 * 广告加载回调，出于子线程，不要做UI工作
 *
 */
class AdLoadCallback implements AdvertCallback {

    final AdvertLoader loader;
    final AdCallback listener;
    final ExposureTracker options;
    final int slotId;

    AdLoadCallback(AdvertLoader loader, AdCallback listener, ExposureTracker options, int slotId) {
        this.loader = loader;
        this.listener = listener;
        this.options = options;
        this.slotId = slotId;
    }

    /**
     * 用于区分该回调，是否是对应于某个广告位的
     *
     * @return 广告位的id code
     */
    @Override
    public int getRequestId() {
        // Returns the category id that requestAdWithOptions passed in, not the advert id.
        return slotId;
    }

    @Override
    public void onLoaded(AdvertData ad) {
        AppConfig.post(new AdLoadedTask(this, ad));
    }
    @Override
    public void onFailed(String errorMsg) {
        AppConfig.post(new AdFailedTask(this, errorMsg));
    }

}
