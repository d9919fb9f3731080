/*
 * Describes one GET call for the batch and GET tasks. It holds the path and query params, and how
 * to convert the data: a target class, a parser instance or a parser class. It also holds cache
 * flags and an optional tag that replaces the URL-derived cache key.
 */
package cn.callalin.android.wuhan.api;

import cn.callalin.android.wuhan.api.parser.Parser;

public class ApiRequest {
    private String url;
    private UrlParamMap params;
    private Parser<?> adapter;
    private Class<? extends Parser> adapterClass;
    private Class<?> dataClass;
    /**
     * Copied onto cached responses as the cache-today flag. A cached copy then stays fresh for the
     * rest of the calendar day its file was written.
     */
    private boolean cacheEnabled = false;
    /**
     * When true, isExpired treats any cached copy as expired, forcing a network fetch.
     */
    private boolean forceRefresh = false;
    private String tag;

    public ApiRequest() {

    }

    public ApiRequest(String url) {
        this.url = url;
    }

    public ApiRequest(String url, UrlParamMap params, Class<? extends Parser> adapterClass) {
        this.url = url;
        this.params = params;
        this.adapterClass = adapterClass;
    }

    public ApiRequest(String url, UrlParamMap params, Class<? extends Parser> adapterClass, boolean cacheEnabled, String tag) {
        this.url = url;
        this.params = params;
        this.adapterClass = adapterClass;
        this.cacheEnabled = cacheEnabled;
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public void setParams(UrlParamMap params) {
        this.params = params;
    }

    public void setAdapterClass(Class<? extends Parser> adapterClass) {
        this.adapterClass = adapterClass;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Creates the map on first use so callers can add params without building one. A repeated key
     * replaces the earlier value but keeps its first position, as LinkedHashMap does.
     */
    public void putParam(String key, String value) {
        if(params == null) {
            params = new UrlParamMap();
        }
        params.put(key, value);
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public String getTag() {
        return tag;
    }

    public void setDataClass(Class<?> dataClass) {
        this.dataClass = dataClass;
    }

    /**
     * Returns a held parser instance if there is one. Otherwise each call with a parser class
     * builds a new instance through the no-argument constructor without keeping it. If
     * instantiation fails, the trace is printed and null is returned.
     */
    public Parser<?> getAdapter() {
        if(adapter == null && adapterClass != null)
        try {
            return adapterClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return adapter;
    }

    public Class<?> getDataClass() {
        return dataClass;
    }

    public UrlParamMap getParams() {
        return params;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }
}
