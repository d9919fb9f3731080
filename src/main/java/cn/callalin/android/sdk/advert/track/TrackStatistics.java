/*
 * Sends ad statistics over HTTP and keeps failed or deferred ones in the advert database. A view
 * goes through trackView in this order: the online view track, an optional own offline record, the
 * offline queue, each third-party item, the queued third-party URLs and finally the proxy URLs.
 * Clicks fire each of their URLs once, with no queueing. syncAll reruns just the two queue steps.
 * The class has no fields, and its synchronized static methods lock the class, so one view's chain
 * finishes before another view's begins.
 */
package cn.callalin.android.sdk.advert.track;

import android.util.Log;

import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.db.dao.AdvertDao;
import cn.callalin.android.sdk.advert.db.entity.OfflineStatisticsEntity;
import cn.callalin.android.sdk.advert.db.entity.OutSideOfflineStatistics;
import cn.callalin.android.sdk.advert.request.AdvertConfig;
import cn.callalin.android.sdk.advert.request.AdvertItem;
import cn.callalin.android.sdk.advert.request.StatisticItem;
import cn.callalin.android.sdk.advert.util.AdvertUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONArray;

/**
 * 广告统计,无状态
 *
 */
public class TrackStatistics {

    public static void syncAll(){
        sendOfflineStatistics();
        sendOutSideStatistics();
    }

    static synchronized void trackView(AdvertConfig advert, AdvertItem info) {
        try {
            AdvertUtils.logError("展示成功，发送统计", advert.getId(), null);
            Logger.error("info", "开始统计展示");
            Logger.error("info", "展示星河在线统计: " + HttpUtils.fetchTextPlain(AdvertUtils.buildTrackUrl(info.getTrack(), TrackType.View, "")));
        } catch (Exception e) {
            // Network state only picks the event text; a failed online view is not queued for
            // retry.
            if (StringUtils.isNetworkAvailable()) {
                AdvertUtils.logError("在线展示统计失败", advert.getId(), e);
            } else {
                AdvertUtils.logError("无网络导致在线展示统计失败", advert.getId(), e);
            }
            e.printStackTrace();
        }
        // Runs whether or not the online send above worked, and stores the view with the current
        // time.
        if (advert.isOfflineStatistics()) {
            Logger.error("info", "需要星河离线统计,插入数据库");
            OfflineStatisticsEntity entity = new OfflineStatisticsEntity();
            entity.setSpaceId(advert.getId());
            entity.setResourceId(info.getResourceId());
            entity.setAdvertId(info.getAdvertId());
            entity.setOfflineTime(System.currentTimeMillis());
            AdvertDao.saveOfflineStatistics(entity);
        }
        sendOfflineStatistics();
        trackOfflineView(info);
        sendProxyTrack(info);
    }

    private static synchronized void trackOfflineView(AdvertItem info) {
        Logger.error("info", "开始第三方统计展示");
        List<StatisticItem> list = info.getStatistics();
        if (StringUtils.isNotEmpty((Collection<?>) list)) {

            // Each item may queue its offline URL. sendOutSideStatistics below then tries those
            // URLs at once, along with older queued rows.
            for (StatisticItem item : list) {
                sendThirdPartyTrack(item);
            }
        }
        sendOutSideStatistics();
    }

    static void sendClickTracks(AdvertItem info, int spaceId) {
        // A null array sends nothing. Each URL gets one attempt, and a failure is only reported,
        // never stored.
        JSONArray clickTracks = info.getOfflineTracks();
        if (clickTracks != null) {
            for (int i = 0; i < clickTracks.length(); i++) {
                try {
                    HttpUtils.fetchTextPlain(clickTracks.optString(i));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (StringUtils.isNetworkAvailable()) {
                        AdvertUtils.logError("第三方广告点击统计失败", spaceId, e);
                    } else {
                        AdvertUtils.logError("无网络导致第三方广告点击统计失败", spaceId, e);
                    }
                }
            }
        }
    }
    //第三方离线统计
    private static void sendThirdPartyTrack(StatisticItem item) {
        // Mode "2" queues the offline URL only after the online send fails. Any other mode queues
        // it up front, before the online send, and passes false so it is not queued twice. For
        // example, mode "1" with both URLs set stores the offline URL even when the online send
        // succeeds.
        boolean online = "2".equals(item.getTrackMode());
        Logger.error("info", "开始第三方统计： " + online);
        if (!online && StringUtils.isNotEmpty(item.getOfflineTrack())) {
            Logger.error("info", "插入第三方离线数据");
            AdvertDao.saveOutSideStatistics(item.getOfflineTrack());
        }
        sendThirdPartyTrackByType(item, online);
    }

    private static void sendThirdPartyTrackByType(StatisticItem item, boolean offline) {
        boolean result = sendTrackUrl(item.getOnlineTrack(), false);
        Logger.error("info", "发送第三方在线统计： " + result);
        // Here offline is true only for track mode "2"; in that case a failed online send queues
        // the item's offline URL.
        if (!result && offline && StringUtils.isNotEmpty(item.getOfflineTrack())) {
            AdvertDao.saveOutSideStatistics(item.getOfflineTrack());
        }
    }

    private static void handleOfflineList(List<OfflineStatisticsEntity> offlineList) {

    }

    /**
     * Returns true only for status 200, so any other status, such as 204, counts as failure. An
     * empty URL returns false without making a request. The offline flag only chooses the event
     * text, which is sent with space id -1 so no suffix is added.
     */
    private static boolean sendTrackUrl(String url, boolean offline) {
        boolean result = false;
        if (!StringUtils.isEmpty(url)) {
            try {
                HttpClient httpClient = (HttpClient) HttpUtils.createClient();
                HttpGet get = new HttpGet(url);
                HttpResponse response = httpClient.execute(get);
                result = response.getStatusLine().getStatusCode() == HttpStatus.SC_OK;
                if (!result) {
                    if (offline) {
                        AdvertUtils.logError("发送第三方离线展示统计失败", -1, null);
                    } else {
                        AdvertUtils.logError("发送第三方在线展示统计失败", -1, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (StringUtils.isNetworkAvailable()) {
                    if (offline) {
                        AdvertUtils.logError("发送第三方离线展示统计失败", -1, null);
                    } else {
                        AdvertUtils.logError("发送第三方在线展示统计失败", -1, null);
                    }
                } else {
                    if (offline) {
                        AdvertUtils.logError("无网络导致发送第三方离线展示统计失败", -1, null);
                    } else {
                        AdvertUtils.logError("无网络导致发送第三方在线展示统计失败", -1, null);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Reads every stored own view record and passes the list to handleOfflineList.
     */
    private static synchronized void sendOfflineStatistics() {
        Logger.error("info", "开始星河离线统计");
        List<OfflineStatisticsEntity> offlineList = AdvertDao.listOfflineStatistics();
        handleOfflineList(offlineList);
    }

    private static void sendProxyTrack(AdvertItem info) {
        Log.e("info", "开始代理广告展示统计");
        try {
            JSONArray onlineProxyTracks = info.getOnlineTracks();
            if (onlineProxyTracks != null && onlineProxyTracks.length() > 0) {
                Log.e("info", "代理广告展示统计数据非空");
                for (int i = 0; i < onlineProxyTracks.length(); i++) {
                    // The outer try covers reading the array; this inner one keeps a failing URL
                    // from stopping the rest.
                    try {
                        HttpUtils.fetchTextPlain(onlineProxyTracks.optString(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (StringUtils.isNetworkAvailable()) {
                            AdvertUtils.logError("代理广告展示统计失败", -1, null);
                        } else {
                            AdvertUtils.logError("无网络导致代理广告展示统计失败", -1, null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AdvertUtils.logError("代理广告展示统计失败", -1, e);
        }

    }

    private static void sendOutSideStatistics() {
        Logger.error("info", "开始发送第三方离线统计");
        List<OutSideOfflineStatistics> offlineList = AdvertDao.listOutSideStatistics();
        List<Long> deleteIds = new ArrayList<>();
        // Each row is tried once per pass. Only rows answered with 200 are collected, and they are
        // deleted together in one statement after the loop. For example, with rows 1, 2 and 3
        // where row 2 fails, ids 1 and 3 are deleted and row 2 waits for the next sync. A row with
        // an empty URL is never sent and stays.
        for (OutSideOfflineStatistics offlineStat : offlineList) {
            boolean result = false;
            result = sendTrackUrl(offlineStat.getTrackUrl(), true);
            Logger.error("info", "发送第三方离线统计---url: " + offlineStat.getTrackUrl() + "---result: " + result);

            if (result) {
                deleteIds.add(offlineStat.getId());
            }
        }
        AdvertDao.deleteOutSideStatistics(deleteIds);
    }
}
