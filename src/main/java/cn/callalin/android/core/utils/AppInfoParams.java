/*
 * Gathers app, device, network, location and phone details as URL-encoded parameters and appends
 * them to a URL. appendParams is the entry point. In query mode it adds each parameter as
 * key=value after a '?' or '&'. Otherwise it adds a single _appinfo JSON blob after a '#'. Both
 * paths rebuild the base map on every call, merge in the static provider cache and may add a
 * URL-encoded _config JSON. The phone key is computed once and stored in preferences, so later
 * builds skip the telephony lookup.
 */
package cn.callalin.android.core.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.UserAgentSource;
import cn.callalin.android.core.data.CityCodeMapper;
import cn.callalin.android.core.deviceid.DeviceIdHelper;
import cn.callalin.android.core.location.LocationHelper;
import cn.callalin.android.core.location.LocationInfo;
import cn.callalin.android.core.update.UpdateManager2;

public class AppInfoParams {
    /**
     * Extra parameters are evaluated on every build and put after the built-in keys, so a provider
     * whose key matches a built-in one replaces that value. Providers that return null are
     * skipped.
     */
    private static Map<String, ValueProvider> cache = new LinkedHashMap<String, ValueProvider>();

    /**
     * Returns the stored key if there is one. Otherwise it derives the key from the phone number
     * and XOR-encodes it. An empty result is not stored, so the lookup runs again on the next
     * call.
     */
    private static String getPhoneKey() {
        String phoneKey = StringUtils.getStringPref("", "pp", "");
        if (StringUtils.isEmpty(phoneKey)) {
            //优先取本地，避免每次都解析手机号码
            String phoneNumber = getPhoneNumber();
            phoneKey = xorEncode(phoneNumber);
            if (StringUtils.isNotEmpty(phoneKey)) {
                StringUtils.putStringPref("", "pp", phoneKey);
            }
        }
        return phoneKey;
    }

    /**
     * build app info into url
     */
    private static String buildQuery(String biz, HashMap<String, String> params, JSONObject config) {
        // Base pairs come first, then caller pairs. HashMap iteration means the order within each
        // group is not fixed. Caller values are appended as given, without URL-encoding.
        StringBuilder sb = new StringBuilder();
        HashMap<String, String> appInfo = buildBaseParams(biz);
        for (Map.Entry<String, String> entry : appInfo.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        // Removes the trailing '&'. The base map always holds _platform, so there is always at
        // least one pair and one '&' to remove.
        sb.deleteCharAt(sb.length() - 1);
        if (config != null) {
            sb.append("&").append("_config").append("=")
                    .append(StringUtils.urlEncode(config.toString(), "UTF-8"));
        }
        return sb.toString();
    }

    private static String buildAppInfo(String biz, JSONObject config) {
        StringBuilder sb = new StringBuilder();
        HashMap<String, String> params = buildBaseParams(biz);
        // Wraps the already URL-encoded base values in JSON, and the JSON text itself is appended
        // without further encoding. Caller params are not part of this form.
        JSONObject json = new JSONObject(params);
        sb.append("_appinfo").append("=").append(json.toString());
        if (config != null) {
            sb.append("&").append("_config").append("=")
                    .append(StringUtils.urlEncode(config.toString(), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * Every value except _platform and _gpsType is URL-encoded with UTF-8 before it is stored, so
     * callers can append values directly.
     */
    private static HashMap<String, String> buildBaseParams(String biz) {
        HashMap<String, String> params = new HashMap<String, String>();

        String source = UpdateManager2.getChannel();
        String scene = UpdateManager2.getRenyuan();
        String ver = UpdateManager2.getVersionName();
        String imei = StringUtils.getDeviceId2();
        String kernel = UpdateManager2.getBuildId();
        String device = UpdateManager2.getModel();
        String operator = UpdateManager2.getOperatorCode();

        int name_id = StringUtils.getResourceId(AppConfig.getApplication(), "string/product");
        int category_id = StringUtils.getResourceId(AppConfig.getApplication(), "string/product_category");

        String appName = AppConfig.getApplication().getResources().getString(name_id);
        String category = AppConfig.getApplication().getResources().getString(category_id);
        String product = UpdateManager2.getInstance().getProductName();

        DisplayMetrics dm = FileUtils.getDisplayMetrics();

        params.put("_platform", "android");
        params.put("_appName", StringUtils.urlEncode(appName, "UTF-8"));
        params.put("_product", StringUtils.urlEncode(product, "UTF-8"));
        params.put("_vendor", StringUtils.urlEncode(source, "UTF-8"));
        params.put("_renyuan", StringUtils.urlEncode(scene, "UTF-8"));
        params.put("_version", StringUtils.urlEncode(ver, "UTF-8"));
        params.put("_system", StringUtils.urlEncode(kernel, "UTF-8"));
        params.put("_manufacturer", StringUtils.urlEncode(Build.MANUFACTURER, "UTF-8"));
        params.put("_systemVersion", StringUtils.urlEncode(Build.VERSION.RELEASE, "UTF-8"));
        params.put("_device", StringUtils.urlEncode(device, "UTF-8"));
        params.put("_imei", StringUtils.urlEncode(imei, "UTF-8"));
        params.put("_productCategory", StringUtils.urlEncode(category, "UTF-8"));
        params.put("_operator", StringUtils.urlEncode(operator, "UTF-8"));

        params.put("_androidId", StringUtils.urlEncode(DeviceIdHelper.getAndroidId(), "UTF-8"));
        params.put("_mac", StringUtils.urlEncode(DeviceIdHelper.getMacAddress(), "UTF-8"));
        params.put("_appUser", StringUtils.urlEncode(DeviceIdHelper.getDeviceId(), "UTF-8"));

        params.put("_pkgName", StringUtils.urlEncode(AppConfig.getPackageName(), "UTF-8"));
        params.put("_screenDpi", StringUtils.urlEncode(String.valueOf(dm.density), "UTF-8"));
        params.put("_screenWidth", StringUtils.urlEncode(String.valueOf(dm.widthPixels), "UTF-8"));
        params.put("_screenHeight", StringUtils.urlEncode(String.valueOf(dm.heightPixels), "UTF-8"));
        params.put("_network", StringUtils.urlEncode(StringUtils.getNetworkType(), "UTF-8"));
        params.put("_launch", StringUtils.urlEncode(String.valueOf(AppConfig.getLaunchCount()), "UTF-8"));
        params.put("", StringUtils.urlEncode(biz, "UTF-8"));
        params.put("_firstTime", StringUtils.urlEncode(AppConfig.recordFirstTime(), "UTF-8"));

        UserAgentSource agent = AppConfig.getUserAgentSource();
        // _userCity is added only when a user-agent source is set.
        if (agent != null) {
            params.put("_userCity", StringUtils.urlEncode(CityCodeMapper.lookupCode(agent.getUserAgent()), "UTF-8"));
        }
        params.put("", StringUtils.urlEncode(getPhoneKey(), "UTF-8"));

        LocationInfo location = LocationHelper.getCachedLocation();
        // Location keys are added only when getCachedLocation returns a location.
        if (location != null) {
            params.put("_gpsType", "baidu");
            params.put("_cityName", StringUtils.urlEncode(location.getCity(), "UTF-8"));
            params.put("_cityCode", StringUtils.urlEncode(location.getCityCode(), "UTF-8"));
            params.put("_longitude", StringUtils.urlEncode(String.valueOf(location.getLng()), "UTF-8"));
            params.put("_latitude", StringUtils.urlEncode(String.valueOf(location.getLat()), "UTF-8"));
        }

        // Runs last so providers can override built-in values, and each provider is called on
        // every build.
        for (Map.Entry<String, ValueProvider> entry : cache.entrySet()) {
            String val = entry.getValue().getValue();
            if (val != null) {
                params.put(entry.getKey(), StringUtils.urlEncode(val, "UTF-8"));
            }
        }
        return params;
    }

    /**
     * Appends to builder in place. In query mode it adds '?' if the URL has none, '&' if the first
     * '?' is not the last character, and nothing if the URL ends in '?'. For example, "a.com?x=1"
     * becomes "a.com?x=1&_platform=android&...". Non-query mode follows the same rule with '#' and
     * the _appinfo blob.
     */
    public static void appendParams(StringBuilder builder, String biz, HashMap<String, String> params, boolean query, JSONObject config) {
        if (query) {
            if (builder.indexOf("?") == -1) {
                builder.append("?");
            } else if (builder.indexOf("?") != builder.length() - 1) {
                builder.append("&");
            }
            builder.append(buildQuery(biz, params, config));
        } else {
            if (builder.indexOf("#") == -1) {
                builder.append("#");
            } else if (builder.indexOf("#") != builder.length() - 1) {
                builder.append("&");
            }
            builder.append(buildAppInfo(biz, config));
        }
    }

    /**
     * Uses the SIM line number if it has at least 11 characters. Otherwise, and only when a proxy
     * is enabled, it fetches a text page and prefixes the first regex group with "1". No proxy, no
     * match or any exception yields null.
     */
    private static String getPhoneNumber() {
        TelephonyManager tm = (TelephonyManager) AppConfig.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNumber = tm.getLine1Number();
        if (StringUtils.isEmpty(phoneNumber) || phoneNumber.length() < 11) {
            try {
                if (HttpUtils.isProxyEnabled()) {
                    String res;
                    String url = "";
                    res = HttpUtils.fetchTextPlain(url);
                    Pattern p = Pattern.compile("");
                    Matcher m = p.matcher(res);
                    if (m.find()) {
                        phoneNumber = "1" + m.group(1);
                    } else {
                        phoneNumber = null;
                    }
                } else {
                    phoneNumber = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                phoneNumber = null;
            }
        }
        return phoneNumber;
    }

    /**
     * XORs each UTF-8 byte of the input with a key byte, cycling through the key by index modulo
     * its length. With a 4-byte key, input byte 5 uses key byte 1. Each result byte is then
     * formatted into the output string. Returns "" for empty input or on an exception.
     */
    private static String xorEncode(String sourceStr) {
        String dest = "";
        if (StringUtils.isEmpty(sourceStr)) {
            return dest;
        }
        try {
            String keyString = "XOR_KEY_PLACEHOLDER";
            byte[] bs = sourceStr.getBytes("UTF-8");
            byte[] ks = keyString.getBytes("UTF-8");
            byte[] out = new byte[bs.length];
            for (int i = 0; i < bs.length; i++) {
                int j = i % ks.length;  //用字符串的位数求模
                out[i] = (byte) (bs[i] ^ ks[j]); //进行异或操作
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : out) {
                sb.append(String.format("", b));
            }
            dest = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dest;
    }

}
