package cn.callalin.android.sdk.advert.loader;

import cn.callalin.android.sdk.advert.loader.banner.BannerView;

/**
 * 广告回调
 *
 */
public interface AdCallback {
    /**
     * 广告资源加载成功
     */
    void onAdReady(BannerView itemView);

    /**
     * 广告展示
     */
    void onAdDisplayed();

    /**
     * 广告消失
     */
    void onAdDismissed();

    /**
     * 出错啦
     */
    void onAdError(String errorMsg);
}
