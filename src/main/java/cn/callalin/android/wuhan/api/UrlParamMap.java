/*
 * Keeps query parameters in insertion order and prints them as a query string, with values encoded
 * by Uri.Builder. For example, a=1 then b=2 gives "?a=1&b=2".
 */
package cn.callalin.android.wuhan.api;

import android.net.Uri;

import java.util.LinkedHashMap;

public class UrlParamMap extends LinkedHashMap<String, String> {

    @Override
    public String toString() {
        Uri.Builder builder = Uri.parse("").buildUpon();
        if (this != null) {
            for (String key : this.keySet()) {
                builder.appendQueryParameter(key, this.get(key));
            }
        }
        return builder.toString();
    }
}
