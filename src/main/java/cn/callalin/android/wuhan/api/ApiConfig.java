/*
 * Holds process-wide API settings in one lazily created instance. Static helpers add query
 * parameters to a URL: explicit request parameters, the shared common parameters, and the current
 * account's auth token when auth is enabled. Each helper parses the URL with Uri, appends, and
 * rebuilds it. Callers chain the helpers, so their call order sets the parameter order in the
 * final URL.
 */
package cn.callalin.android.wuhan.api;

import android.net.Uri;

import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;

public class ApiConfig {

    private String baseUrl;
    private String userAgent;
    private boolean authEnabled;
    private UrlParamMap commonParams;

    private static ApiConfig instance;

    /**
     * Creates the instance on first call; every later call returns that same object, so settings
     * stored on it reach all helpers.
     */
    public static ApiConfig getInstance() {
        if(instance == null) {
            instance = new ApiConfig();
        }
        return instance;
    }

    public static String appendAuthToken(String url) {
        ApiConfig config = getInstance();
        if(config.isAuthEnabled()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            AccountInfo account = AccountManager.getInstance().getCurrentAccount();
            // With auth enabled but no current account, the URL is only rebuilt through the
            // builder and gets no token.
            if(account != null) {
                builder.appendQueryParameter("authToken", account.getAccessToken());
            }
            url = builder.toString();
        }

        return url;
    }

    public static String appendParams(String url, UrlParamMap params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if(params != null) {
            // Keys are appended in the map's iteration order, which for UrlParamMap is insertion
            // order. A null map still passes the URL through the builder.
            for(String key : params.keySet()) {
                builder.appendQueryParameter(key, params.get(key));
            }
        }
        return builder.toString();
    }

    public static String appendCommonParams(String url) {
        ApiConfig config = getInstance();
        // Reads the shared map at call time, so a later setCommonParams changes every URL built
        // afterwards.
        if(config.getCommonParams() != null) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for(String key : config.getCommonParams().keySet()) {
                builder.appendQueryParameter(key, config.getCommonParams().get(key));
            }
            url = builder.toString();
        }
        return url;
    }

    public void setCommonParams(UrlParamMap commonParams) {
        this.commonParams = commonParams;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isAuthEnabled() {
        return authEnabled;
    }

    public UrlParamMap getCommonParams() {
        return commonParams;
    }
}
