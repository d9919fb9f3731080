/*
 * Sends one form-encoded POST and parses the reply into a WuhanApiResponse, with no cache. The URL
 * gets the base URL and path, request params, common params, auth token and app info, then a
 * signature when a user agent is configured. Here common params come before the token, the reverse
 * of the GET task. The form body carries the name-value pairs as UTF-8. execute2 and execute3
 * return null instead of throwing, while executeAsync reports to an ApiSimpleCallback on the
 * calling thread.
 */
package cn.callalin.android.wuhan.api;

import android.text.TextUtils;
import android.util.Log;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.UrlSigner;
import cn.callalin.bitauto.api.exception.ApiException;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ApiPostTask {
    private String url;
    private String baseUrl;
    private int connectTimeout = 7000;
    private int readTimeout = 10000;

    private boolean debug = false;

    public ApiPostTask(String url, String baseUrl) {
        this.url = url;
        this.baseUrl = baseUrl;
    }

    /**
     * A non-200 status becomes an ApiException with code 200, and any other exception one with
     * code 300. Unlike the GET task, an unsuccessful server reply is returned rather than thrown,
     * leaving the caller to check isSuccess.
     */
    private WuhanApiResponse executePost(UrlParamMap params, List<NameValuePair> requestVals) throws ApiException {

        url = baseUrl + url;
        url = ApiConfig.appendParams(url, params);
        url = ApiConfig.appendCommonParams(url);
        url = ApiConfig.appendAuthToken(url);
        StringBuilder sb = new StringBuilder(url);
        AppInfoParams.appendParams(sb, "4.3", null, true, null);
        url = sb.toString();

        if(!TextUtils.isEmpty(ApiConfig.getInstance().getUserAgent())) {
            url = UrlSigner.signUrl(url, ApiConfig.getInstance().getUserAgent());
        }

        if(debug)
            Log.i("ApiPostData", url);

        WuhanApiResponse response = null;
        ApiException ex = null;

        HttpPost post = new HttpPost(url);
        try {
            post.setEntity(new UrlEncodedFormEntity(requestVals,"UTF-8"));

            DefaultHttpClient hc = HttpUtils.createClient();
            HttpResponse resp = hc.execute(post);
            if (resp.getStatusLine().getStatusCode() == 200) {
                String result = EntityUtils.toString(resp.getEntity());
                // parseResponse can return null, which executeAsync reports as an error.
                response = WuhanApiResponse.parseResponse(result);
            } else {
                Log.d("ApiPostData","http connection responseCode not 200");
                ex = new ApiException(200,"网络错误，请检查网络");
            }
        } catch (Exception e) {
            if(e instanceof ApiException){
                ex = (ApiException)e;
            } else {
                Log.d("ApiPostData","http connection exception : " + e.getMessage());
                ex = new ApiException(300,"网络错误，请检查网络");
            }

        }

        if(ex != null) {
            throw ex;
        }

        return response;
    }

    /**
     * Returns null on any ApiException, so a null result cannot be told apart from a reply that
     * parsed to null.
     */
    public WuhanApiResponse execute2(UrlParamMap params, List<NameValuePair> requestVals) {
        WuhanApiResponse response = null;

        try {
            response = executePost(params, requestVals);
        }catch(ApiException e) {
        }

        return response;
    }

    /**
     * Sends only the form body, with no extra URL params.
     */
    public WuhanApiResponse execute3(List<NameValuePair> requestVals) {
        return execute2(null, requestVals);
    }

    /**
     * Despite the name this runs on the calling thread; a null parsed body is reported
     * to the callback through onError.
     */
    public void executeAsync(final ApiSimpleCallback callback, final UrlParamMap params, final List<NameValuePair> requestVals) {
        // A true success flag gives onSuccess. A false flag gives onFailure with the server's code
        // and message. A thrown ApiException gives onError with its message. A null callback skips
        // all reporting, but the request still runs.
        try {
            WuhanApiResponse response = executePost(params, requestVals);
            if (callback != null) {
                if (response == null) {
                    callback.onError("网络错误，请检查网络");
                } else if (response.isSuccess()) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(response.getErrorCode(), response.getMessage());
                }
            }
        }catch(ApiException e) {
            if(callback != null) {
                callback.onError(e.getMessage());
            }
        }

    }

    /**
     * Same as the three-argument form, with no URL params.
     */
    public void executeAsync(final ApiSimpleCallback callback, final List<NameValuePair> requestVals) {
        executeAsync(callback, null, requestVals);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
