/*
 * Loads one ad space synchronously on the calling thread. It drops expired rows, reads the cached
 * entity, wraps it in AdvertData, builds AdvertItem objects from its list, and blocks while each
 * image is fetched through the Universal Image Loader. The result is null when parsing fails, no
 * items or no config remain, or any image fails to load. Callers therefore receive either a
 * complete AdvertData or null. AdvertScheduler reaches this code through DelayedRequest.load on
 * its worker thread.
 */
package cn.callalin.android.sdk.advert.request;

import android.graphics.Bitmap;

import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.db.dao.AdvertDao;
import cn.callalin.android.sdk.advert.db.entity.AdvertEntity;
import cn.callalin.android.sdk.advert.track.TrackType;
import cn.callalin.android.sdk.advert.util.AdvertUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告请求类，负责读取并解析广告数据，预加载广告图片。
 */
public class AdvertRequester {

    /**
     * 请求广告数据。
     * 若广告含有图片，则同步加载图片。
     *
     * @param requestId 广告位 ID
     * @param maxHeight 锁定能使用的最大高度
     * @param maxWidth  锁定能使用的最大宽度
     * @return 广告数据
     */
    public static AdvertData requestAdvert(int requestId, int maxHeight, int maxWidth) {
        AdvertUtils.logError("应用请求广告SDK", requestId, null);
        return loadAdvert(requestId, maxHeight, maxWidth);
    }

    /**
     * 获取缓存数据
     */
    private static AdvertData attachEntity(int requestId, AdvertData data) {
        // 读缓存广告数据
        AdvertEntity entity = loadEntity(requestId);
        // The entity is replaced when data has none yet, or when a parsed config has
        // refreshOnUpdate set (true by default). Otherwise the stale entity is kept as it is.
        if (data.getEntity() == null || (data.getConfig() != null && data.isRefreshOnUpdate())) {
            data.setEntity(entity);
        }
        return data;
    }

    /**
     * 加载本地缓存的数据库对象，当前始终返回 null
     */
    private static AdvertEntity loadEntity(int requestId) {
        return null;
    }

    /**
     * 构造加载图片的配置参数
     *
     * @return
     */
    private static DisplayImageOptions buildImageOptions() {
        // Memory and disk caching let repeated requests for the same image URL be served from
        // cache.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        return builder.build();
    }

    /**
     * 代理类型广告的处理，当前为空实现
     */
    private static void handleProxy(int requestId, AdvertItem item, String externalAdvertUrl) throws IOException {
    }

    /**
     * 预先加载广告图片
     *
     * @param adverts
     */
    private static boolean preloadImages(List<AdvertItem> adverts, int requestId) {
        // Starts true, so an empty list or items without images count as success. One failed image
        // turns it false, but the loop still tries the remaining images.
        boolean b = true;
        if (StringUtils.isNotEmpty(adverts)) {
            DisplayImageOptions options = buildImageOptions();
            for (AdvertItem advert : adverts) {
                if (StringUtils.isNotEmpty(advert.getImage())) {
                    Bitmap bitmap = ImageLoader.getInstance().loadImageSync(advert.getImage(), options);
                    if (bitmap != null) {
                        // The decoded bitmap's pixel size replaces the size declared in the JSON.
                        advert.setHeight(bitmap.getHeight());
                        advert.setWidth(bitmap.getWidth());
                    } else {
                        b = false;
                        // Network state only chooses which message is logged; the result is false
                        // either way.
                        if (StringUtils.isNetworkAvailable()) {
                            AdvertUtils.logError("加载图片失败", requestId, null);
                        } else {
                            AdvertUtils.logError("无网络导致加载图片失败", requestId, null);
                        }
                    }
                }
            }
        }
        return b;
    }

    /**
     * 加载 AdvertData 对象。
     */
    private static AdvertData loadAdvert(int requestId, int maxHeight, int maxWidth) {
        AdvertDao.deleteExpired();
        AdvertEntity entity = AdvertDao.findBySpaceId(requestId);
        AdvertData data = new AdvertData(entity, maxHeight, maxWidth);
        // A missing entity, or one whose checkTime has passed, goes through attachEntity; a fresh
        // entity is used as found. For example, a checkTime of 1000 and a current time of 2000
        // takes this branch.
        if (entity == null || System.currentTimeMillis() > entity.getCheckTime()) {
            if (entity != null) {
                AdvertUtils.logError("数据过期", requestId, null);
                Logger.info("info", "获取老数据时间：" + StringUtils.formatDate(new Date(entity.getCheckTime()), "yyyy-MM-dd :hh:mm:ss"));
            }
            Logger.info("info", "获取老数据：");
            data = attachEntity(requestId, data);
        }
        // There are three ways to end with null: a parse failure, no items or no config, or any
        // image that failed to load.
        if (parseAdverts(requestId, data)) {
            if (StringUtils.isNotEmpty(data.getAdverts()) && data.getConfig() != null) {
                boolean b = preloadImages(data.getAdverts(), requestId);
                if (!b) {
                    data = null;
                }
            } else {
                data = null;
            }
        } else {
            data = null;
        }
        return data;
    }

    /**
     * 解析SDK json数据
     */
    private static boolean parseAdverts(int requestId, AdvertData data) {
        List<AdvertItem> adverts = new ArrayList<>();
        // A null data counts as success with nothing to parse.
        if (data == null) {
            return true;
        }
        try {
            // Without an entity no list is stored, so getAdverts stays null and loadAdvert returns
            // null.
            if (data.getEntity() != null) {
                AdvertEntity entity = data.getEntity();
                JSONObject advertData = new JSONObject(entity.getAdvertData());
                JSONArray array = advertData.optJSONArray("list");
                // An empty list is only logged. The loop then adds nothing, an empty list is
                // stored, and loadAdvert returns null.
                if (array.length() <= 0) {
                    AdvertUtils.logError("原始数据列表为空", requestId, null);
                }
                for (int i = 0; i < array.length(); i++) {
                    JSONObject advertJson = array.optJSONObject(i);
                    long startTime = advertJson.optLong("startTime");
                    long expiredTime = advertJson.optLong("expiredTime");
                    JSONObject condition = advertJson.optJSONObject("condition");
                    // Only entries that AdvertUtils.isWithinSchedule accepts for their start time,
                    // expiry time and condition become items. All other entries are dropped
                    // without logging.
                    if (AdvertUtils.isWithinSchedule(startTime, expiredTime, condition)) {
                        AdvertItem size = new AdvertItem();
                        size.setSkippable(data.isCloseAfterClick());
                        size.setClickable(data.isOfflineStatistics());
                        size.setAdvertId(advertJson.optString("advertId"));
                        size.setResourceId(advertJson.optString("resourceId"));
                        size.setType(advertJson.optString("type"));
                        size.setTitle(advertJson.optString("title"));
                        // Proxy entries read no content fields here; they are passed to
                        // handleProxy with their outsideAdvertUrl instead.
                        if ("proxy".equals(size.getType())) {
                            String externalAdvertUrl = advertJson.optString("outsideAdvertUrl");
                            handleProxy(requestId, size, externalAdvertUrl);
                        } else {
                            JSONObject content = advertJson.optJSONObject("content");
                            JSONObject action = content.optJSONObject("action");
                            if (action != null) {
                                size.setActionEvent(action.optString("event"));
                                size.setActionText(action.optString("text"));
                                size.setActionType(action.optString("type"));
                                size.setShowToolbar(action.optBoolean("showToolbar", true));
                            }
                            size.setAlt(content.optString("alt"));
                            size.setHeight(content.optInt("height"));
                            size.setWidth(content.optInt("width"));
                            size.setImage(content.optString("image"));
                            JSONObject styleJson = content.optJSONObject("style");
                            if (styleJson != null) {
                                size.setBackgroundColor(AdvertUtils.parseRgbaColor(styleJson.optString("backgroundColor")));
                                size.setColor(AdvertUtils.parseRgbaColor(styleJson.optString("color")));
                                size.setFontSize(styleJson.optInt("fontSize"));
                            }
                            size.setText(content.optString("text"));
                        }
                        JSONArray statsArray = advertJson.optJSONArray("outsideStatistics");
                        if (statsArray != null) {
                            List<StatisticItem> items = new ArrayList<>();
                            for (int j = 0; j < statsArray.length(); j++) {
                                JSONObject json = statsArray.optJSONObject(j);
                                StatisticItem item = new StatisticItem();
                                item.setTrackMode(json.optString("trackMode"));
                                item.setOfflineTrack(json.optString("offlineTrack"));
                                item.setOnlineTrack(json.optString("onlineTrack"));
                                items.add(item);
                            }
                            size.setStatistics(items);
                        }
                        // JSON seconds become milliseconds, so 5 gives 5000.
                        size.setShowDuration(advertJson.optInt("showDuration") * 1000);
                        size.setTrack(advertJson.optString("track"));
                        // This step must run after track is set, because the click URL is built
                        // from track, the Click type and the original action text, and then
                        // replaces that text.
                        if ("openPage".equals(size.getActionType())) {
                            String url = AdvertUtils.buildTrackUrl(size.getTrack(), TrackType.Click, size.getActionText());
                            size.setActionText(url);
                        }
                        adverts.add(size);
                    }
                }
                // The list is stored only after the whole loop succeeds. An exception partway
                // through leaves the previous list in place, and the method returns false.
                data.setAdverts(adverts);
            }
        } catch (IOException e) {
            // handleProxy is the only call here declared to throw IOException, so this branch
            // covers proxy handling. Network state only picks the log message.
            if (StringUtils.isNetworkAvailable()) {
                AdvertUtils.logError("请求456广告数据失败", requestId, e);
            } else {
                AdvertUtils.logError("无网络导致请求456广告数据失败", requestId, e);
            }
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            AdvertUtils.logError("解析广告列表数据失败", requestId, e);
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
