/*
 * Thin wrappers over the Baidu Mobile Statistics StatService. initStat sets the session timeout,
 * the send strategy and the channel. The other methods forward page start, page end and event
 * calls unchanged.
 */
package cn.callalin.android.core.utils;

import android.content.Context;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;

import cn.callalin.android.core.update.UpdateManager2;

public class StatHelper {
    public static void initStat(Context context) {
        StatService.setSessionTimeOut(300); //session超时控制，单位为秒
        StatService.setSendLogStrategy(context, SendStrategyEnum.APP_START, 1, false); //MARK: 启动发送策略

        String channel = UpdateManager2.getChannel();
        // An empty channel falls back to "guanwang", so stats always carry a channel name.
        if (StringUtils.isEmpty(channel)) {
            channel = "guanwang";
        }
        StatService.setAppChannel(context, channel, true);
    }

    /**
     * Pair each startPage with an endPage that uses the same name, so the page's duration can be
     * measured.
     */
    public static void startPage(Context context, String name) {
        StatService.onPageStart(context, name);
    }

    public static void trackEvent(Context context, String eventId, String eventName) {
        StatService.onEvent(context, eventId, eventName);
    }

    public static void trackEventDuration(Context context, String eventId, String eventName, long duration) {
        StatService.onEventDuration(context, eventId, eventName, duration);
    }

    public static void endPage(Context context, String name) {
        StatService.onPageEnd(context, name);
    }
}
