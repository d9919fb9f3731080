/*
 * A Volley request that decodes the response body as text and hands it to a new instance of the
 * supplied JsonParser subclass. The resulting Response goes to the success listener. Any failure
 * while parsing becomes a ParseError, which Volley routes to the error listener. Caching is turned
 * off and the same three headers are sent with each request. getProxy separately picks a gateway
 * host from the current APN name.
 */
package com.miravex.choosecar.lib.volley;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.callalin.android.core.config.AppConfig;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.miravex.choosecar.lib.utils.SystemHelper;
import com.miravex.choosecar.lib.utils.Used;
import com.miravex.choosecar.lib.volley.entry.Response;
import com.miravex.choosecar.lib.volley.parser.JsonParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpHost;

public class ParseRequest extends Request<Response> {
    /**
     * Fetched from the application object through AppConfig when the request is built; only
     * getProxy reads it.
     */
    private ConnectivityManager cManager;
    private final Listener<Response> mListener;
    /**
     * Instantiated once per response through its no-argument constructor, so each subclass needs
     * an accessible one.
     */
    private final Class<? extends JsonParser> mParserClazz;
    private Used used;

    public ParseRequest(int method, String url, Class<? extends JsonParser> parser,
                        Listener<Response> listener, ErrorListener errorListener) {
        super(method, url, errorListener);
        // Volley neither stores this request's response in its cache nor serves the request from
        // it.
        this.setShouldCache(false);
        mListener = listener;
        mParserClazz = parser;
        cManager = (ConnectivityManager) AppConfig.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        this.url = url;
        used = Used.newInstance();
    }

    public ParseRequest(String url, Class<? extends JsonParser> parser,
                        Listener<Response> listener, ErrorListener errorListener) {
        // Same as the main constructor, with the method fixed to GET.
        this(Method.GET, url, parser, listener, errorListener);
    }

    private String url;

    @Override
    protected void deliverResponse(Response response) {
        used.print(this, "http ");
        mListener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("User-Agent", "Android\t2.3\tautohome\t3.7.5\tAndroid");
        headers.put("Accept-Encoding", "gzip,deflate");
        headers.put("UserInfo", SystemHelper.getUserInfo());
        return headers;
    }

    /**
     * On WAP access points, requests go through a fixed gateway host on port 80. "ctwap" gets its
     * own host, and any other APN containing "wap" gets the second one. Null means no proxy.
     */
    public Object getProxy() {
        Object object = null;
        // With no active or available network, no proxy (null) is returned.
        NetworkInfo info = cManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            // The APN name comes from the network info that SystemHelper returns, not from info.
            // The "wap" and "ctwap" matches are case-sensitive.
            NetworkInfo netInfo = SystemHelper.GetNetworkInfo();
            String currentAPN = netInfo.getExtraInfo();
            // WAP access points go through the carrier's gateway proxy
            if (currentAPN != null && currentAPN.contains("wap")) {
                if (currentAPN.equals("ctwap"))
                    object = new HttpHost("10.0.0.200", 80);
                else
                    object = new HttpHost("10.0.0.172", 80);
            } else
                object = null;
        } else
            object = null;
        return object;
    }

    @Override
    protected com.android.volley.Response<Response> parseNetworkResponse(NetworkResponse response) {
        String jsonString;
        try {
            // Uses the charset from the Content-Type header, which Volley defaults to ISO-8859-1
            // when none is given. An unsupported charset name falls back to the platform default
            // charset.
            jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            jsonString = new String(response.data);
        }
        com.android.volley.Response<Response> result = null;
        try {
            // Any exception lands in the catch below, including a JSONException from the parser or
            // a failure to instantiate it. The error listener in HttpRequest then reports it as -1
            // "NetError".
            result = com.android.volley.Response.success(
                    mParserClazz.newInstance().parser(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            e.printStackTrace();
            result = com.android.volley.Response.error(new ParseError(e));
        }
        return result;
    }

}
