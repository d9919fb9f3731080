/*
 * Runs queued ApiRequests in order through ApiHttpRequest, turns each response's Data text into a
 * typed object, and reports the outcome to an ApiCallback. Timeouts and the debug flag are held
 * here and copied onto each ApiHttpRequest it creates. The first ApiException stops the run, so a
 * callback gets either every result or a single failure.
 */
package cn.callalin.bitauto.api;

import cn.callalin.bitauto.api.exception.ApiDataFailException;
import cn.callalin.bitauto.api.exception.ApiException;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class ApiExecutor {
    private String appKey;
    private String appSecret;
    private int connectTimeout = 7000;
    private int readTimeout = 10000;
    private boolean debug = false;

    private List<ApiRequest> requests = new ArrayList<ApiRequest>();

    public ApiExecutor() {
    }

    public ApiExecutor(ApiRequest request) {
        this.requests.add(request);
    }

    /**
     * Returns responses in request order. An element can be null when ApiHttpRequest.execute
     * returns null, for example after an HTTP 200 with an empty body.
     */
    private List<BitautoApiResponse> executeRequests() throws ApiException {
        List<BitautoApiResponse> response = new ArrayList<BitautoApiResponse>();
        ApiException apiException = null;
        for (ApiRequest httpRequest : requests) {
            ApiHttpRequest request = new ApiHttpRequest(appKey, appSecret, httpRequest);
            request.setDebug(debug);
            request.setAppKey(appKey);
            request.setConnectTimeout(connectTimeout);
            request.setReadTimeout(readTimeout);
            try {
                BitautoApiResponse apiResponse = request.execute();
                // Data holds the raw JSON text from BitautoApiResponse.parse; it is replaced by a typed
                // object, with dataClass taking priority over the parser.
                if (apiResponse != null && apiResponse.getData() != null) {
                    if(httpRequest.getDataClass()!=null){
                        apiResponse.setData(JSON.parseObject(apiResponse.getData().toString(), httpRequest.getDataClass()));
                    } else {
                        apiResponse.setData(httpRequest.getParser().parse(apiResponse.getData().toString()));
                    }
                }
                response.add(apiResponse);
            } catch (ApiException exception) {
                // Later requests are not sent, and the responses collected so far are dropped by
                // the rethrow below.
                apiException = exception;
                break;
            }
        }
        if (apiException != null) {
            throw apiException;
        }
        return response;
    }

    /**
     * Runs synchronously on the caller's thread. With exactly one response the callback gets that
     * response's data alone, or null. Any other count, including zero queued requests, goes to the
     * list overload. ApiDataFailException reports its code; every other ApiException reports only
     * its message.
     */
    public void execute(ApiCallback callback) {
        try {
            List<BitautoApiResponse> responses = executeRequests();
            if (responses.size() == 1) {
                callback.onSuccess(null, responses.get(0) != null ? responses.get(0).getData() : null);
            } else {
                callback.onSuccess(responses);
            }
        } catch (ApiException e) {
            if (e instanceof ApiDataFailException) {
                callback.onFailure(e.getErrorCode(), e.getMessage());
            } else {
                callback.onFailure(e.getMessage());
            }
        }
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
