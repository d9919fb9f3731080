// Stand-in for the Baidu statistics SDK (not served by any registry). Statistics go to no service:
// this keeps the calls in a log so that the code's own tracking runs.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "StatService";

    public static void setSessionTimeOut(int seconds) {
        Log.d(TAG, "session timeout " + seconds);
    }

    public static void setSendLogStrategy(Context context, SendStrategyEnum strategy, int interval, boolean wifiOnly) {
        Log.d(TAG, "strategy " + strategy);
    }

    public static void setAppChannel(Context context, String channel, boolean save) {
        Log.d(TAG, "channel " + channel);
    }

    public static void onPageStart(Context context, String name) {
        Log.d(TAG, "page start " + name);
    }

    public static void onPageEnd(Context context, String name) {
        Log.d(TAG, "page end " + name);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " " + label);
    }

    public static void onEventDuration(Context context, String eventId, String label, long duration) {
        Log.d(TAG, "event " + eventId + " " + label + " " + duration);
    }
}
