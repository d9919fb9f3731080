/*
 * Builds, signs and sends GET and POST requests, then turns the JSON reply into calls on a
 * ResponseListener. Each request method checks the network first and reports onNoNetwork without
 * sending anything. Otherwise it appends auth and city parameters to the caller's list, signs the
 * URL with signUrl or signCommunityUrl, fetches through HttpUtils and hands the text to
 * dispatchResponse. Any exception on that path ends in onError with one fixed message.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.core.utils.UrlSigner;
import cn.callalin.android.jiaxiao.ImageCacheManager;
import cn.callalin.android.jiaxiao.storage.CityPrefs;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequests {
    // Appends the client parameters and a random value, then signs the URL.
    public static String signUrl(String url) {
        StringBuilder buffer = new StringBuilder(url);
        AppInfoParams.appendParams(buffer, "4.3", null, true, null);
        // The _r value is appended before signing, so it is part of the text UrlSigner signs, and
        // the same request gives a different URL on each call.
        buffer.append("&_r=").append(StringUtils.generateUuid());
        return UrlSigner.signUrl(buffer.toString(), "YOUR_SIGN_KEY");
    }

    /**
     * Example: {"success":true,"paging":{"page":2,"total":5},"data":[...]} gives onData(the data
     * array as JSON text, 2, 5). When success is false or absent, onError gets message, or an
     * empty string if message is absent. An empty reply, as judged by StringUtils.isEmpty, goes to
     * onError unparsed. Malformed JSON throws JSONException to the caller.
     */
    public static void dispatchResponse(ResponseListener listener, String resp)
            throws JSONException {
        if (StringUtils.isEmpty(resp)) {
            listener.onError("网络不通畅");
        } else {
            JSONObject obj = new JSONObject(resp);
            boolean success = obj.optBoolean("success");
            if (success) {
                JSONObject paging;
                int page;
                int total;

                // Paging is optional; without it page and total are both 0, and StudentListAdapter
                // passes that 0 on as its total.
                paging = obj.optJSONObject("paging");
                if (paging != null) {
                    page = paging.optInt("page");
                    total = paging.optInt("total");
                } else {
                    page = 0;
                    total = 0;
                }
                // Unlike the opt calls, get throws when data is missing. toString yields JSON text
                // for an object or array and the bare value for a string.
                Object data = obj.get("data");
                listener.onData(data.toString(), page, total);
            } else {
                listener.onError(obj.optString("message"));
            }
        }
    }

    /**
     * Each parameter name and value is URL-encoded (UTF-8) as the query is built; a null value is
     * sent as the text "null".
     */
    public static void requestGet(String url, List<BasicNameValuePair> params,
                                  ResponseListener listener) {
        // With no network nothing is sent, the caller's list is not touched, and only onNoNetwork
        // is called.
        if (!StringUtils.isNetworkAvailable()) {
            listener.onNoNetwork();
            return;
        }

        StringBuilder parameterBuilder = new StringBuilder();
        try {
            boolean first = true;

            // Auth parameters are added only when at least one parameter was passed. The caller's
            // own list grows by three entries.
            if (StringUtils.isNotEmpty(params)) {
                addAuthParams(params);

                parameterBuilder = new StringBuilder("?");
                // Example: a pair name = "a b" plus the three appended entries gives
                // ?name=a+b&authToken=...&env_jiaxiao_code=...&env_city_code=...
                for (int i = 0; i < params.size(); i++) {
                    if (!first) {
                        parameterBuilder.append("&");
                    }
                    first = false;

                    parameterBuilder.append(URLEncoder.encode(params.get(i).getName(), "UTF-8"));
                    parameterBuilder.append("=");
                    parameterBuilder.append(URLEncoder.encode(String.valueOf(params.get(i).getValue()), "UTF-8"));
                }
            }

            // If params is null or empty, parameterBuilder is still empty here and the URL is
            // sent without them.
            url += parameterBuilder.toString();
            // Signing comes after the query is attached, so it covers the parameters. url should
            // carry no query of its own, since this builder always starts with "?".
            url = signUrl(url);
            String resp = HttpUtils.fetchTextPlain(url);
            dispatchResponse(listener, resp);
        } catch (Exception e) {
            // IOExceptions count as plain network trouble and skip Logger. Anything else is
            // logged, including JSONException and exceptions thrown from the listener's own
            // onData. If onData threw, the listener sees onData and then onError.
            if (!(e instanceof IOException)) {
                Logger.error("NewHttpUtils",
                        Arrays.toString(e.getStackTrace()));
            }
            listener.onError("网络不通畅");
            e.printStackTrace();
        }
    }

    /**
     * Appends authToken from ImageCacheManager.getUserId and two CityPrefs values to the list in
     * place; a list passed twice gets them twice. SchoolCheckAdapter writes the value sent here as
     * env_jiaxiao_code.
     */
    private static void addAuthParams(List<BasicNameValuePair> params) {
        // Add authToken,
        params.add(new BasicNameValuePair("authToken", ImageCacheManager
                .getUserId()));
        params.add(new BasicNameValuePair("env_jiaxiao_code", CityPrefs
                .getCityExtra()));
        params.add(new BasicNameValuePair("env_city_code", CityPrefs
                .getCityCode()));
    }

    public static String signCommunityUrl(String url) {
        StringBuilder buffer = new StringBuilder(url);
        AppInfoParams.appendParams(buffer, "4.3", null, true, null);
        buffer.append("&_r=").append(StringUtils.generateUuid());
        return UrlSigner.signUrl(buffer.toString(),
                "YOUR_COMMUNITY_SIGN_KEY");
    }

    /**
     * Same flow as requestGet, including the in-place auth parameters, except that
     * signCommunityUrl signs the URL.
     */
    public static void requestCommunityGet(String url,
                                           List<BasicNameValuePair> params, ResponseListener listener) {
        if (!StringUtils.isNetworkAvailable()) {
            listener.onNoNetwork();
            return;
        }

        StringBuilder parameterBuilder = new StringBuilder();
        try {
            boolean first = true;

            if (StringUtils.isNotEmpty(params)) {
                addAuthParams(params);

                parameterBuilder = new StringBuilder("?");
                for (int i = 0; i < params.size(); i++) {
                    if (!first) {
                        parameterBuilder.append("&");
                    }
                    first = false;
                    parameterBuilder.append(URLEncoder.encode(params.get(i).getName(), "UTF-8"));
                    parameterBuilder.append("=");
                    parameterBuilder.append(URLEncoder.encode(String.valueOf(params.get(i).getValue()), "UTF-8"));
                }
            }

            url += parameterBuilder.toString();
            url = signCommunityUrl(url);

            String resp = HttpUtils.fetchTextPlain(url);
            dispatchResponse(listener, resp);
        } catch (Exception e) {
            if (!(e instanceof IOException)) {
                Logger.error("NewHttpUtils",
                        Arrays.toString(e.getStackTrace()));
            }

            listener.onError("网络不通畅");
            e.printStackTrace();
        }
    }

    /**
     * Only the bare URL is signed; the parameters, auth entries included, go in the form body.
     * Auth entries are added even to an empty list. A null list fails in addAuthParams and ends in
     * onError.
     */
    public static void requestPost(String url,
                                   List<BasicNameValuePair> params, ResponseListener listener) {
        if (!StringUtils.isNetworkAvailable()) {
            listener.onNoNetwork();
            return;
        }

        try {
            url = signUrl(url);

            addAuthParams(params);

            String resp = HttpUtils.postForm(url, params);
            dispatchResponse(listener, resp);
        } catch (Exception e) {
            if (!(e instanceof IOException)) {
                Logger.error("NewHttpUtils",
                        Arrays.toString(e.getStackTrace()));
            }

            listener.onError("网络不通畅");
            e.printStackTrace();
        }
    }

}
