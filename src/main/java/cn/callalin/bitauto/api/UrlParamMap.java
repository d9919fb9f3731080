/*
 * Ordered map of query parameters whose toString renders them as an encoded query string.
 */
package cn.callalin.bitauto.api;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Set;

public class UrlParamMap extends LinkedHashMap<String, String> {

    @Override
    public String toString() {
        // An empty base gives no scheme or path, so only the query remains. For example, a=1 then
        // b=2 renders as "?a=1&b=2".
        Uri.Builder builder = Uri.parse("").buildUpon();
        if (this != null) {
            Set<String> keySet = UrlParamMap.this.keySet();
            for (String key : keySet) {
                builder.appendQueryParameter(key, get(key));
            }
        }
        return builder.toString();
    }
}
