/*
 * Sends GET and POST requests through one Volley queue that every instance shares, and turns each
 * outcome into a call on the RequestListener given to the constructor. Each request is a
 * ParseRequest built with a parser class. Its success listener checks the parsed return code and
 * routes the result to onRequestSucceed or onRequestError. Transport and parse failures go to
 * onRequestError with code -1. The requestCode and the extra objs passed to a do*Request call are
 * captured by both listeners and handed back unchanged, so callers can tell their requests apart.
 */
package com.miravex.choosecar.lib.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.miravex.choosecar.lib.entity.StringHashMap;
import com.miravex.choosecar.lib.utils.LogHelper;
import com.miravex.choosecar.lib.volley.entry.Response;
import com.miravex.choosecar.lib.volley.parser.JsonParser;

import java.util.Map;

public class HttpRequest {
    /**
     * Shared by all instances and created by the first constructor call; the Context passed to
     * later instances is never used for it.
     */
    private static RequestQueue requestQueue;
    private Context mContext;

    /**
     * May be null; both callbacks check it first, so a request still runs but its outcome is
     * dropped.
     */
    RequestListener requestListener;

    public HttpRequest(Context context, RequestListener requestListener) {
        this.mContext = context;
        initRequestQueue(context);
        this.requestListener = requestListener;
    }

    /**
     * The HTTP status stays -1 when Volley has no network response, such as on a timeout, and is
     * only logged. The listener always receives code -1 and "NetError", whatever the status was.
     */
    private ErrorListener getErrorListener(final String url, final int requestCode, final Object[] objs) {
        return new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                int statusCode = -1;
                if (volleyError.networkResponse != null)
                    statusCode = volleyError.networkResponse.statusCode;
                LogHelper.i(HttpRequest.class, "httpRequest error statusCode:" + statusCode + " err:" + volleyError.getMessage() + " " + url);
                if (requestListener != null)
                    requestListener.onRequestError(requestCode, -1, "NetError", objs);
            }
        };
    }

    /**
     * Worked cases: return codes 0, 9 and 900 go to onRequestSucceed. Codes 1 and -9 go to
     * onRequestError with the server message, because "-9" begins with '-'. This matches the check
     * JsonParser uses before it decodes the result.
     */
    private Listener<Response> getSucceedListener(final String url, final int requestCode, final Object... objs) {
        return new Listener<Response>() {
            @Override
            public void onResponse(Response response) {
                // return codes starting with 9 are treated as success as well
                if (requestListener != null)
                    if (response.getReturnCode() == 0 || (response.getReturnCode() + "").startsWith("9"))
                        requestListener.onRequestSucceed(requestCode, response, objs);
                    else
                        requestListener.onRequestError(requestCode, response.getReturnCode(), response.getMessage(), objs);
            }
        };
    }

    /**
     * Not synchronized; it creates the queue only while the static field is still null.
     */
    private static void initRequestQueue(Context context) {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * Passes an empty array, so listeners get a zero-length obj rather than null.
     */
    public void doGetRequest(int requestCode, String url, Class<? extends JsonParser> parser) {
        doGetRequest(requestCode, url, parser, new Object[]{});
    }

    public void doGetRequest(int requestCode, String url, Class<? extends JsonParser> parser, Object... objs) {
        LogHelper.i(this, "doGet:" + url);
        ParseRequest parseRequestFactory = new ParseRequest(Request.Method.GET, url, parser, getSucceedListener(url, requestCode, objs), getErrorListener(url, requestCode, objs));
        requestQueue.add(parseRequestFactory);
    }

    public void doPostRequest(int requestCode, String url, final StringHashMap params, Class<? extends JsonParser> parser) {
        doPostRequest(requestCode, url, params, parser, new Object[]{});
    }

    /**
     * Each parameter is logged before sending. The getParams override below supplies the map as
     * the POST form body. When params is null it falls back to Volley's default body.
     */
    public void doPostRequest(int requestCode, String url, final StringHashMap params, Class<? extends JsonParser> parser, Object... objs) {
        LogHelper.i(this, "doPost:" + url);
        if (params == null)
            LogHelper.i(this, "params == null is true");
        else {
            for (String key : params.keySet())
                LogHelper.i(this, "param:" + key + "=" + params.get(key));
        }
        ParseRequest parseRequestFactory = new ParseRequest(Request.Method.POST, url, parser, getSucceedListener(url, requestCode, objs), getErrorListener(url, requestCode, objs)) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params == null ? super.getParams() : params;
            }
        };
        requestQueue.add(parseRequestFactory);
    }

    /**
     * The obj passed back to either callback is the same objs array given to the do*Request call
     * that started the request.
     */
    public interface RequestListener {
        public void onRequestSucceed(int requestCode, Response response, Object... obj);

        public void onRequestError(int requestCode, int code, String message, Object... obj);
    }
}
