/*
 * Offers two ways to get a BannerView: an asynchronous request that submits to AdvertScheduler and
 * later builds the view inside AdLoadedTask, and a direct build from AdvertData already in hand.
 * Both attach the AdCallback to the data before buildBannerView, which wires a BannerController
 * and constructs the view.
 */
package cn.callalin.android.sdk.advert.loader;

import cn.callalin.android.sdk.advert.loader.banner.BannerController;
import cn.callalin.android.sdk.advert.loader.banner.BannerView;
import cn.callalin.android.sdk.advert.request.AdvertData;
import cn.callalin.android.sdk.advert.request.AdvertScheduler;

public class AdvertLoader {

    private static AdvertLoader instance;

    private AdvertLoader() {
    }

    /**
     * Created lazily on the first call; every later call returns that same instance.
     */
    public static AdvertLoader getInstance() {
        if (instance == null)
            instance = new AdvertLoader();
        return instance;
    }

    /**
     * 请求广告
     *
     * @param callback 回调
     */
    public void requestAd(int categoryId, int advertId, int widthDip, AdCallback callback) {
        // Defaults to a tracker built with both constructor flags true, as loadAd does.
        requestAdWithOptions(categoryId, advertId, widthDip, callback, new ExposureTracker(true, true));
    }

    /**
     * @param options 控制曝光和点击统计
     */
    public void requestAdWithOptions(int categoryId, int advertId, int widthDip, final AdCallback callback, final ExposureTracker options) {
        //请求广告
        AdvertScheduler.getInstance().submit(categoryId, advertId, widthDip,
                new AdLoadCallback(this, callback, options, categoryId));
    }

    /**
     * 通过服务器返回的数据，创建一个广告显示的View。
     *
     * @param ad 服务器返回的广告对象
     */
    public BannerView loadAd(AdvertData ad, AdCallback callback) {
        return loadAdWithOptions(ad, callback, new ExposureTracker(true, true));
    }

    /**
     * Returns null for null data; otherwise attaches the callback to the data before building.
     */
    public BannerView loadAdWithOptions(final AdvertData ad, final AdCallback callback, final ExposureTracker options) {
        if (ad == null) {
            return null;
        }
        ad.setListener(callback);
        return buildBannerView(ad, options);
    }

    BannerView buildBannerView(AdvertData ad, ExposureTracker options) {
        BannerView adView = null;
        if (ad != null) {
            // The controller must hold both advert and tracker before BannerView is constructed,
            // since its constructor reads them immediately.
            BannerController controller = new BannerController();
            controller.setAdvert(ad);
            controller.setCallback(options);
            adView = new BannerView(controller);
        }
        return adView;
    }


}
