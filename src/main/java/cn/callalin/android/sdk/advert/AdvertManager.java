/*
 * Single shared entry point for advert control. So far it only forwards a missed-show report for
 * an ad space to AdvertUtils' error log.
 */
package cn.callalin.android.sdk.advert;

import cn.callalin.android.sdk.advert.util.AdvertUtils;

/**
 * 广告控制管理类
 */
public class AdvertManager {

    /**
     * Created lazily on the first getInstance call.
     */
    private static AdvertManager instance;

    /**
     * 获取广告管理类
     */
    public static AdvertManager getInstance() {
        if (instance == null) {
            instance = new AdvertManager();
        }
        return instance;
    }

    private AdvertManager() {
    }

    /**
     * 上报错过了广告展示时机
     *
     * @param requestId 广告位ID
     */
    public void reportMissedShow(int requestId) {
        AdvertUtils.logError("错过展示时机", requestId, null);
    }

}
