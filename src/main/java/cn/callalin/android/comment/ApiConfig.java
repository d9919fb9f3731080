/*
 * Keeps process-wide API settings in static fields: a base URL, an app key, a debug flag and an
 * enabled flag. The setters store values, and each build method appends a fixed endpoint path to
 * the base URL. setBaseUrl must therefore run before any build call, or the returned URL starts
 * with "null".
 */
package cn.callalin.android.comment;

/**
 * 接口配置类
 */
public class ApiConfig {

    private static String baseUrl;
    private static String appKey;
    private static String defaultUrl;
    private static boolean debug;
    /**
     * Starts true, and no method here changes it.
     */
    private static boolean enabled = true;

    public static String getDefaultUrl() {
        return defaultUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static void setDebug(boolean value) {
        debug = value;
    }


    public static void setAppKey(String key) {
        appKey = key;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static String buildDianpingListUrl() {
        return baseUrl + "/api/open/dianping-record/list.htm";
    }

    public static String buildDianpingCreateUrl() {
        return baseUrl + "/api/open/dianping-record/create.htm";
    }

    public static String buildReplyListUrl() {
        return baseUrl + "/api/open/reply/list.htm";
    }

    public static String buildReplyCreateUrl() {
        return baseUrl + "/api/open/reply/create.htm";
    }

    public static String getAppKey() {
        return appKey;
    }

    public static boolean isDebug() {
        // RemarkActivity reads this to choose the avatar corner radius.
        return ApiConfig.debug;
    }
}
