/*
 * Decides whether the bottom banner is requested again, reused or left alone. getConfig builds one
 * shared AdConfig from defaults and the "bottom_ad_config" JSON. loadNewAdIfNeeded compares the
 * caller's last request time and the cached adData's load time with the reload interval. It then
 * either submits a new request, whose AdLoadCallback leads to AdShowTask filling adData and
 * lastAdLoadTime, or builds a BannerView again from the cached data.
 */
package com.zenranix.jiakao.android.controller;

import android.util.Log;

import org.json.JSONObject;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.loader.AdCallback;
import cn.callalin.android.sdk.advert.loader.AdvertLoader;
import cn.callalin.android.sdk.advert.loader.banner.BannerView;
import cn.callalin.android.sdk.advert.request.AdvertData;
import cn.callalin.android.sdk.advert.request.AdvertScheduler;

public class AdLoader {

    private static AdLoader instance;

    private static AdConfig adConfig;

    private AdLoader() {
    }

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    /**
     * True with probability rate: a rate of 0 never hits, and a rate of 1 or more always does.
     */
    private boolean randomHit(double rate) {
        return Math.random() < rate;
    }

    /**
     * Built once and cached in a static field. A missing key falls back to the createDefault
     * value, and the two reload times change only when a "reload" object is present. If parsing
     * throws, the stack trace is printed and every value set before the failure stays.
     */
    public static AdConfig getConfig() {
        if (adConfig == null) {
            adConfig = AdConfig.createDefault();
            try {
                String configStr = String.valueOf(AppConfig.getConfigValue("bottom_ad_config"));
                JSONObject json = new JSONObject(configStr);

                adConfig.setMistakeClickRate(json.optDouble("mistakeClickRate", 0.02));
                adConfig.setBlackTimeDuration(json.optInt("blackTimeDuration", 86400));
                JSONObject reloadObj = json.optJSONObject("reload");
                if (reloadObj != null) {
                    adConfig.setWifiReloadSeconds(reloadObj.optInt("wifi", 60));
                    adConfig.setOtherReloadSeconds(reloadObj.optInt("other", 300));
                }
                adConfig.setAdValidDuration(json.optInt("adValidDuration", 60));
                adConfig.setLoadAdRate(json.optDouble("loadAdRate", 0.02));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return adConfig;
    }

    long lastAdLoadTime;
    AdvertData adData;

    private long requestTime;

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void loadNewAdIfNeeded(long lastRequestTime, AdCallback callback) {
        Log.e("info", "loadNewAdDataIfNeed");
        AdConfig adConfig = getConfig();
        if (adConfig.isAdExpired(lastRequestTime)) {
            Log.e("info", "loadNewAdDataIfNeed UI needsRefreshAd");
            // Reached only when the caller's own interval has passed. A request is sent only when
            // nothing is cached or the cache is past the reload interval, and then only on a
            // random hit at loadAdRate (0.02 by default, about one call in fifty). On a miss
            // nothing happens.
            if (adData == null || adConfig.isAdExpired(lastAdLoadTime)) {
                boolean hit = randomHit(adConfig.getLoadAdRate());
                Log.e("info", "needLoadAd: " + hit);
                if (hit) {
                    Log.e("info", "loadNewAdDataIfNeed Data needsRefreshAd");
                    AdvertScheduler.getInstance().submit(
                            57, StringUtils.dipToPx(100), FileUtils.getDisplayMetrics().widthPixels,
                            new AdLoadCallback(this, callback)
                    );
                }
            } else {
                if (adData != null) {
                    BannerView adView = AdvertLoader.getInstance().loadAd(adData, callback);
                    if (callback != null) {
                        callback.onAdReady(adView);
                    }
                }
            }
        }
    }

    public long getRequestTime() {
        return requestTime;
    }

}
