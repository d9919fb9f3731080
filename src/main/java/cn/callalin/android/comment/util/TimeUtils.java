/*
 * Formats a millisecond timestamp as text relative to the current clock.
 */
package cn.callalin.android.comment.util;

import cn.callalin.android.core.utils.StringUtils;

public class TimeUtils {
    public static String formatTime(long timeMs) {
        return StringUtils.formatRelativeTime(timeMs, System.currentTimeMillis());
    }
}
