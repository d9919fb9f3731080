/*
 * Share analytics helpers used by the dialogs and callbacks. logEvent records a "share" stat named
 * eventName_event, broadcastResult sends an app-wide intent with channel and type extras, and
 * getChannelName turns a ShareType into the label used in error events.
 */
package cn.callalin.android.share.internal;

import android.content.Intent;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.data.ShareType;

public class ShareTracker {

    public static String getChannelName(ShareType shareType) {
        String channelName = "";
        // Types without a case keep the initial value.
        switch (shareType) {
            case Sina:
                channelName = "";
                break;
            case WeiXin:
                channelName = "";
                break;
            case WeiXinMoment:
                channelName = "";
                break;
            case QQ:
                channelName = "";
                break;
            case QQWeiBo:
                channelName = "";
                break;
            case QZone:
                channelName = "";
                break;
        }
        return channelName;
    }

    public static void logEvent(String eventName, String event) {
        // Empty event names skip tracking; for example, "home" with "cancel" records
        // "home_cancel".
        if (StringUtils.isNotEmpty(eventName)) {
            StatHelper.trackEvent(AppConfig.getApplication(), "share", eventName + "_" + event);
        }
    }


    public static void broadcastResult(String action, String channel, String type) {
        Intent intent = new Intent(action);
        intent.putExtra("extra_html_share_channel", channel);
        intent.putExtra("extra_html_share_type", type);
        AppConfig.getApplication().sendBroadcast(intent);
    }
}
