/*
 * Static helpers for ad display and tracking: parsing rgba colors and size strings,
 * center-cropping bitmaps to an aspect ratio, and sharing image loader options. They also build
 * track URLs, report failures as "advert" events, and check a schedule of time range, days and
 * hours against the current time.
 */
package cn.callalin.android.sdk.advert.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.LinearLayout;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.sdk.advert.track.TrackType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvertUtils {

    public static int parseRgbaColor(String value){
        // This -1 fallback is kept unless the value starts with "rgba" and has exactly four parts;
        // it is the same int as opaque white.
        int color = -1;
        if (StringUtils.isNotEmpty(value) && value.startsWith("rgba")){
            // Takes the text between the first "(" and the last character, so "rgba(255,0,0,128)"
            // gives "255,0,0,128" and then Color.argb(128,255,0,0). The parts are read as
            // integers, so alpha uses the 0-255 range.
            String rgba = value.substring(value.indexOf("(") + 1, value.length() - 1);
            String[] rgbas = rgba.split(",");
            if (rgbas.length == 4){
                int r = StringUtils.parseIntOrZero(rgbas[0]);
                int g = StringUtils.parseIntOrZero(rgbas[1]);
                int b = StringUtils.parseIntOrZero(rgbas[2]);
                int a = StringUtils.parseIntOrZero(rgbas[3]);
                color = Color.argb(a, r, g, b);
            }
        }
        return color;
    }

    public static int parseSize(String value, int totalValue){
        int realValue = -1;
        // value must be non-null, since contains is called on it first. For example, "50%" of 300
        // gives 150 and "auto" gives WRAP_CONTENT; any other text is parsed as an int.
        if (value.contains("%")){
            realValue = (int) (StringUtils.parseDouble(value.replace("%", ""), 100.0) / 100d * totalValue);
        }else if ("auto".equals(value)){
            realValue = LinearLayout.LayoutParams.WRAP_CONTENT;
        }else {
            realValue = StringUtils.parseInt(value, totalValue);
        }
        return realValue;
    }

    public static Bitmap cropBitmap(Bitmap srcBitmap, double scale_a, double scale_b) {
        if (scale_a <= 0 || scale_b <= 0) {
            return srcBitmap;
        }
        Bitmap retBitmap = null;
        try {
            double srcBitmapHeight = srcBitmap.getHeight();
            double srcBitmapWidth = srcBitmap.getWidth();
            // Center-crops to height:width = scale_a:scale_b. A source 100 wide and 300 high with
            // 1:1 is too tall, so the middle 100 rows from y=100 are kept; one 400 wide and 100
            // high with 1:2 is too wide, so 200 columns from x=100 are kept. An equal ratio
            // returns the source itself, a non-positive scale returns it uncropped, and an
            // exception returns null.
            if (srcBitmapHeight / srcBitmapWidth > scale_a / scale_b) {
                double newHeight = scale_a / scale_b * srcBitmapWidth;
                retBitmap = Bitmap.createBitmap(srcBitmap, 0, (int) ((srcBitmapHeight - newHeight) / 2), (int) srcBitmapWidth, (int) newHeight, null, true);
            } else if (srcBitmapHeight / srcBitmapWidth < scale_a / scale_b) {
                double newWidth = scale_b / scale_a * srcBitmapHeight;
                retBitmap = Bitmap.createBitmap(srcBitmap, (int) ((srcBitmapWidth - newWidth) / 2), 0, (int) newWidth, (int) srcBitmapHeight, null, true);
            } else {
                retBitmap = srcBitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retBitmap;
    }

    private static DisplayImageOptions imageOptions;

    /**
     * Built on the first call and shared after that; images are cached both in memory and on disk.
     */
    public static DisplayImageOptions getImageOptions() {
        if (imageOptions == null) {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            imageOptions = builder.build();
        }
        return imageOptions;
    }

    /**
     * Appends the track type ("view" or "click") to the ad's track URL; a non-empty gps (the page a
     * click opens) goes along as "url", so the track server counts the click and then redirects there.
     * Without a track URL the page itself is returned.
     */
    public static String buildTrackUrl(String baseUrl, TrackType type, String gps) {
        if (StringUtils.isEmpty(baseUrl)) {
            return gps;
        }
        StringBuilder url = new StringBuilder(baseUrl);
        url.append(baseUrl.contains("?") ? "&" : "?").append("type=").append(type.name().toLowerCase(Locale.US));
        if (StringUtils.isNotEmpty(gps)) {
            url.append("&url=").append(StringUtils.urlEncode(gps, "UTF-8"));
        }
        return url.toString();
    }

    public static void logError(String message, int spaceId, Exception e) {
        // A positive space id is appended, so "failed" with 12 becomes "failed-12", while 0 or -1
        // leaves the text unchanged. The text is then reported as an "advert" event.
        if (spaceId > 0){
            message = message + "-" + spaceId;
        }
        StatHelper.trackEvent(AppConfig.getApplication(), "advert", message);
    }

    public static boolean isWithinSchedule(long startTime, long endTime, JSONObject scheduleList) {
        boolean match = false;
        // A non-positive end means no upper bound. Both ends are inclusive epoch milliseconds, the
        // day and hour lists must match as well, and scheduleList must be non-null.
        if (endTime <= 0) {
            endTime = Long.MAX_VALUE;
        }
        if ((System.currentTimeMillis() >= startTime && System.currentTimeMillis() <= endTime)) {
            // optJSONArray gives null for a missing key, which the matchers treat as an empty
            // list.
            JSONArray dayList = scheduleList.optJSONArray("daylist");
            JSONArray hourList = scheduleList.optJSONArray("hourlist");
            if (isDayMatched(dayList) && isHourMatched(hourList)) {
                match = true;
            }
        }
        return match;
    }

    /**
     * A missing or empty list matches every day; otherwise today must equal one "yyyy-MM-dd" entry.
     */
    private static boolean isDayMatched(JSONArray list) {
        boolean match = false;
        if (list == null || list.length() == 0) {
            match = true;
        } else {
            Date date = Calendar.getInstance().getTime();
            for (int i = 0; i < list.length(); i++) {
                String day = list.optString(i);
                // Compared by calendar day, so the time of day is ignored.
                if (StringUtils.isSameDay(date, StringUtils.parseDate(day, "yyyy-MM-dd"))) {
                    match = true;
                    break;
                }
            }
        }
        return match;
    }

    /**
     * A missing or empty list matches every hour; otherwise the current 0-23 hour must appear in the list.
     */
    private static boolean isHourMatched(JSONArray list) {
        boolean match = false;
        if (list == null || list.length() == 0) {
            match = true;
        } else {
            for (int i = 0; i < list.length(); i++) {
                // optInt gives 0 for an entry that is not a number, so such an entry matches
                // 00:00-00:59. For example, [9, 10] matches from 09:00 to 10:59 in the device's
                // default time zone.
                int hour = list.optInt(i);
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == hour) {
                    match = true;
                    break;
                }
            }
        }
        return match;
    }
}
