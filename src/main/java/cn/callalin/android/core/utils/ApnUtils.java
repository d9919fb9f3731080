package cn.callalin.android.core.utils;

import android.content.Context;

/**
 * The HTTP proxy of the current mobile network, as the platform publishes it in the http.proxyHost
 * and http.proxyPort properties; null when the network has none.
 */
class ApnUtils {

    static NamedValue getProxy(Context context) {
        String host = System.getProperty("http.proxyHost");
        if (StringUtils.isEmpty(host)) {
            return null;
        }
        NamedValue proxy = new NamedValue();
        proxy.name = host;
        proxy.size = StringUtils.parseInt(System.getProperty("http.proxyPort"), 80);
        return proxy;
    }
}
