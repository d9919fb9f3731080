package cn.callalin.android.jiaxiao.storage;

import cn.callalin.android.core.utils.StringUtils;

public class CityPrefs {
    public static long getSavedTime() {
        return StringUtils.getPref("", "", 0L);
    }

    public static void setSavedTime(long time) {
        StringUtils.setPref("", "", time);
    }

    public static boolean isSavedTime(long time) {
        return time > 0 && time == getSavedTime();
    }

    public static String getTextPref() {
        return StringUtils.getPref("", "", "");
    }

    public static void setTextPref(String data) {
        StringUtils.setPref("", "", data);
    }

    public static String getSecondTextPref() {
        return StringUtils.getPref("", "", "");
    }

    public static void setSecondTextPref(String data) {
        StringUtils.setPref("", "", data);
    }

    public static String getCityCode() {
        String data = StringUtils.getPref("", "city_code", "");
        return StringUtils.isBlank(data) || "null".equals(data) ? "" : data;
    }

    public static void setCityCode(String data) {
        StringUtils.setPref("", "city_code", data);
    }

    public static String getCityName() {
        String data = StringUtils.getPref("", "city_name", "");
        return StringUtils.isBlank(data) || "null".equals(data) ? "" : data;
    }

    public static void setCityName(String city_name) {
        StringUtils.setPref("", "city_name", city_name);
    }

    public static void saveCity(String cityCode, String cityName) {
        if (cityCode != null) {
            setCityCode(cityCode);
            setCityName(cityName);
        }
    }

    public static void setSignupDiscountClickTime(long time) {
        StringUtils.setPref("", "click_baomingyouhui_time", time);
    }

    public static long getSignupDiscountClickTime() {
        return StringUtils.getPref("", "click_baomingyouhui_time", 0L);
    }
}
