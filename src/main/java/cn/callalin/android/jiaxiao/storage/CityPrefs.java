/*
 * Wraps the StringUtils preference helpers to store the city selection, a token, an extra string,
 * an id that also serves as a timestamp, and a click time. It also exposes an account token read
 * from ImageCacheManager. Getters fall back to 0L or an empty string when nothing is stored.
 */
package cn.callalin.android.jiaxiao.storage;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.ImageCacheManager;

public class CityPrefs {
    public static long getSchoolId() {
        // Uses the same key that setCityTimestamp writes, so the stored school id and the city
        // timestamp are one value.
        return StringUtils.getLongPref("", "jiaxiao_id", 0L);
    }

    public static void setCityTimestamp(long time) {
        StringUtils.putLongPref("", "jiaxiao_id", time);
    }

    public static boolean isCityTimestampCurrent(long time) {
        // Zero or negative input is never current. For example, with 500 stored, 500 returns true,
        // while 0 returns false even when 0 is what is stored.
        return time > 0 && time == getSchoolId();
    }

    public static String getCityExtra() {
        return StringUtils.getStringPref("", "jiaxiao_extra", "");
    }

    public static void setCityExtra(String data) {
        StringUtils.putStringPref("", "jiaxiao_extra", data);
    }

    public static String getCityToken() {
        return StringUtils.getStringPref("", "jiaxiao_token", "");
    }

    public static void setCityToken(String data) {
        StringUtils.putStringPref("", "jiaxiao_token", data);
    }

    public static String getCityCode() {
        String data = StringUtils.getStringPref("", "city_code", "");
        // Treats a blank value or the literal text null as unset and returns an empty string
        // instead.
        return StringUtils.isBlank(data) || "null".equals(data) ? "" : data;
    }

    public static void setCityCode(String data) {
        StringUtils.putStringPref("", "city_code", data);
    }

    public static String getCityName() {
        String data = StringUtils.getStringPref("", "city_name", "");
        // Uses the same normalisation as getCityCode, so callers never see the text null.
        return StringUtils.isBlank(data) || "null".equals(data) ? "" : data;
    }

    public static void setCityName(String city_name) {
        StringUtils.putStringPref("", "city_name", city_name);
    }

    public static void saveCity(String cityCode, String cityName) {
        // A null code skips both writes, so a name is never saved without a code; a null name with
        // a non-null code is still written.
        if (cityCode != null) {
            setCityCode(cityCode);
            setCityName(cityName);
        }
    }

    public static void setBaomingYouhuiClickTime(long time) {
        StringUtils.putLongPref("", "click_baomingyouhui_time", time);
    }

    public static long getBaomingYouhuiClickTime() {
        return StringUtils.getLongPref("", "click_baomingyouhui_time", 0L);
    }

    /** The logged-in user's token that the app hands to this module (ImageCacheManager.setUserId). */
    public static String getAccountToken() {
        String token = ImageCacheManager.getUserId();
        return token == null ? "" : token;
    }

    /** The community module keys its account by the same token. */
    public static String getAccountId() {
        return getAccountToken();
    }
}
