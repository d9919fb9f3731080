package cn.callalin.android.sdk.advert.request;

/**
 * 广告数据请求回调接口
 */
public interface AdvertCallback {
    /**
     * 广告位ID
     */
    int getRequestId();

    /**
     * 广告数据加载完成
     */
    void onLoaded(AdvertData data);

    /**
     * 广告数据加载失败
     * @param error 加载失败原因
     */
    void onFailed(String error);
}
