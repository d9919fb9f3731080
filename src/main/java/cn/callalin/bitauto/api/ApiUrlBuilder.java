/*
 * Builds the query URL for one operation of the common handler endpoint, with fixed authorization
 * parameters followed by the caller's parameters.
 */
package cn.callalin.bitauto.api;

import android.net.Uri;

import java.util.Set;

public class ApiUrlBuilder {
    /**
     * These are public and static, so changing baseUrl or apiPath affects later toString calls on
     * every builder.
     */
    public static String baseUrl = "http://partner.bitauto.com/";

    public static String apiPath = "API/Common/Handler.ashx";

    private cn.callalin.android.wuhan.api.UrlParamMap params;
    private String operation;

    public ApiUrlBuilder(String operation) {
        this.operation = operation;
        params = new cn.callalin.android.wuhan.api.UrlParamMap();
    }

    public void addParam(String key, String val) {
        params.put(key, val);
    }

    @Override
    public String toString() {
        // The fixed parameters and op come first, then the added params in the map's key order.
        // Uri.Builder percent-encodes each key and value. For example, op "list" yields
        // "...Handler.ashx?AuthorizeCode=...&InterfaceID=35&op=list".
        Uri.Builder builder = Uri.parse(baseUrl + apiPath).buildUpon();
        builder.appendQueryParameter("AuthorizeCode", "YOUR_AUTHORIZE_CODE");
        builder.appendQueryParameter("InterfaceID", "35");
        builder.appendQueryParameter("op", operation);
        if (params != null) {
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                builder.appendQueryParameter(key, params.get(key));
            }
        }
        return builder.toString();
    }
}
