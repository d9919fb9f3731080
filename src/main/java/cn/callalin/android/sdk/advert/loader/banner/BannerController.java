/*
 * Holds the advert data and tracker for one banner; AdvertLoader fills both before constructing
 * BannerView, and the banner classes read the fields directly.
 */
package cn.callalin.android.sdk.advert.loader.banner;

import cn.callalin.android.sdk.advert.loader.ExposureTracker;
import cn.callalin.android.sdk.advert.request.AdvertData;

public class BannerController {

    AdvertData advert;
    ExposureTracker callback;

    public BannerController() {
    }

    public AdvertData getAdvert() {
        return advert;
    }

    public void setAdvert(AdvertData advert) {
        this.advert = advert;
    }

    public void setCallback(ExposureTracker callback) {
        this.callback = callback;
    }

}
