/*
 * Builds a signed API URL. apikey, method and the added params form the query, and an MD5 sign
 * computed over that query is appended last.
 */
package cn.callalin.bitauto.api;

import android.net.Uri;

import cn.callalin.android.core.utils.HashUtils;

import java.util.Set;

public class SignedUrlBuilder {
    private cn.callalin.android.wuhan.api.UrlParamMap params;
    private String method;

    public SignedUrlBuilder(String method) {
        this.method = method;
        params = new cn.callalin.android.wuhan.api.UrlParamMap();
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    @Override
    public String toString() {
        Uri.Builder builder = Uri.parse("http://web.app.yiche.com/partner/api.ashx").buildUpon();
        builder.appendQueryParameter("apikey", "YOUR_API_KEY");
        builder.appendQueryParameter("method", method);
        if (params != null) {
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                builder.appendQueryParameter(key, params.get(key));
            }
        }
        String url = builder.toString();//参数已经完全拼好
        // Takes the query together with its leading "?", for example "?apikey=K&method=m". The
        // last "?" marks the query start because Uri.Builder encodes any "?" inside a value as
        // %3F.
        String qUrl = url.substring(url.lastIndexOf("?"));
        // sign is appended after hashing, so it is not part of the signed text.
        builder.appendQueryParameter("sign", HashUtils.md5Hex(qUrl + "YOUR_SIGN_SECRET"));
        return builder.toString();
    }
}
