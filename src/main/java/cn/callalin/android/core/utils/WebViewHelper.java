package cn.callalin.android.core.utils;

import android.net.Uri;

import java.util.List;

/**
 * Helpers for the app's embedded web views.
 */
public class WebViewHelper {

    /**
     * True when the link's host is not one of the listed hosts or a sub-domain of one.
     */
    public static boolean isNotWhitelisted(String url, List<String> whitelist) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return true;
        }
        for (String allowed : whitelist) {
            if (host.equals(allowed) || host.endsWith("." + allowed)) {
                return false;
            }
        }
        return true;
    }
}
