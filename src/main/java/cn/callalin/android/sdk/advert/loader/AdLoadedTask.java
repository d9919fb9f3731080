/*
 * Turns loaded AdvertData into a BannerView and hands it to AdCallback.onAdReady. The listener is
 * attached to the data first because the banner's close and rotation paths read it from there. Any
 * build exception is printed and onAdReady is then skipped.
 */
package cn.callalin.android.sdk.advert.loader;

import cn.callalin.android.sdk.advert.loader.banner.BannerView;
import cn.callalin.android.sdk.advert.request.AdvertData;

class AdLoadedTask implements Runnable {

    final AdLoadCallback parent;
    final AdvertData ad;

    AdLoadedTask(AdLoadCallback parent, AdvertData ad) {
        this.parent = parent;
        this.ad = ad;
    }

    @Override
    public void run() {
        try {
            ad.setListener(parent.listener);
            BannerView adView = parent.loader.buildBannerView(ad, parent.options);
            if (parent.listener != null) {
                parent.listener.onAdReady(adView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
