/*
 * Runs a queue of GET requests one after another. Each request gets its own ApiGetTask that shares
 * this batch's cache directory, base URL, timeouts and debug flag. Each response's raw data is
 * then converted with the request's data class or parser. Results come back in request order.
 * execute returns null instead of throwing. executeWithCallback sends a single result to
 * onPagedSuccess, several to onListSuccess, and exceptions to onFailure or onError. Requests must
 * be added before any run.
 */
package cn.callalin.android.wuhan.api;

import cn.callalin.bitauto.api.exception.ApiDataFailException;
import cn.callalin.bitauto.api.exception.ApiException;
import cn.callalin.android.wuhan.api.parser.Parser;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class ApiBatchTask {
    private List<ApiRequest> requests;
    private String cacheDir;
    private String baseUrl;
    /**
     * Milliseconds handed to every ApiGetTask this batch creates.
     */
    private int connectTimeout = 7000;
    private int readTimeout = 10000;

    private boolean debug = false;

    public ApiBatchTask(String cacheDir, String baseUrl) {
        this.requests = new ArrayList<ApiRequest>();
        this.cacheDir = cacheDir;
        this.baseUrl = baseUrl;
    }

    /**
     * Stops at the first ApiException. The requests after it are not run, and the responses
     * gathered so far are dropped because the exception is rethrown.
     */
    private List<WuhanApiResponse> executeAll() throws ApiException {
        List<WuhanApiResponse> responses = new ArrayList<WuhanApiResponse>();
        ApiException ex = null;
        try {
            for (ApiRequest request : requests) {
                ApiGetTask task = new ApiGetTask(cacheDir, baseUrl, request);
                task.setDebug(debug);
                task.setCacheDir(cacheDir);
                task.setConnectTimeout(connectTimeout);
                task.setReadTimeout(readTimeout);
                WuhanApiResponse response = task.execute();
                // A null response is still added below, so callers can find a null entry at that
                // request's index.
                if(response != null && response.getData() != null) {
                    // A data class takes priority over a parser. The payload, which parseResponse
                    // keeps as a JSON string, is mapped by fastjson to that class. A parser is
                    // tried only when no class is set, and with neither the raw string stays as
                    // the data.
                    if (request.getDataClass() != null) {
                        String rawData = response.getData().toString();
                        Object obj = JSON.parseObject(rawData, request.getDataClass());
                        response.setData(obj);
                    } else {
                        Parser<?> dataParser = request.getAdapter();
                        if (dataParser != null) {
                            Object dataObject = dataParser.parse(response.getData().toString());
                            response.setData(dataObject);
                        }
                    }
                }

                responses.add(response);
            }
        }catch(ApiException e) {
            ex = e;
        }
        if(ex != null) {
            throw ex;
        }
        return responses;
    }

    /**
     * Returns null whenever any request throws, so null means the batch failed rather than that it
     * was empty.
     */
    public List<WuhanApiResponse> execute() {
        List<WuhanApiResponse> responses = null;
        try {
            responses = executeAll();
        }catch(ApiException e) {

        }

        return responses;
    }

    public void executeWithCallback(ApiCallback callback) {
        try {
            List<WuhanApiResponse> responses = executeAll();
            // Exactly one response goes to onPagedSuccess with its paging and converted data. If
            // that single response is null, no callback runs at all. An empty batch or two and
            // more responses go to onListSuccess.
            if (responses.size() == 1) {
                WuhanApiResponse response = responses.get(0);
                if(response != null) {
                    callback.onPagedSuccess(response.getPaging(), response.getData());
                }
            } else {
                callback.onListSuccess(responses);
            }
        }catch(ApiException e) {
            // ApiDataFailException marks a reply that parsed but reported failure, so its error
            // code reaches onFailure. Any other ApiException, such as a network or HTTP status
            // error, passes only its message to onError.
            if (e instanceof ApiDataFailException) {
                callback.onFailure(e.getErrorCode(), e.getMessage());
            } else {
                callback.onError(e.getMessage());
            }
        }

    }

    public void addRequest(ApiRequest request) {
        requests.add(request);
    }

    /**
     * The request built here has no cache flag or tag, so its cache key falls back to an MD5 of
     * its URL.
     */
    public void addRequest(String url, UrlParamMap params, Class<? extends Parser> adapterClass) {
        ApiRequest request = new ApiRequest(url, params, adapterClass);
        requests.add(request);
    }

    public void setRequests(List<ApiRequest> requests) {
        this.requests = requests;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Runs the whole batch and keeps only the first response. Returns null if the batch threw or
     * held no requests.
     */
    public WuhanApiResponse getFirstResult() {
        List<WuhanApiResponse> responses = execute();
        if(responses != null && responses.size() > 0) {
            return responses.get(0);
        }

        return null;
    }
}
