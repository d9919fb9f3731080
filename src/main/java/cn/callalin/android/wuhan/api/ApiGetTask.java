/*
 * Performs one GET request backed by a file cache. It builds the final URL from the base URL,
 * path, request params, auth token, common params and app info, then signs it when a user agent is
 * configured. The cache key is the request tag or, failing that, an MD5 of the URL before common
 * params and app info are added. A cached file is parsed first, and the network is used only when
 * nothing is cached or the cached copy is expired by the file's age. Only successful replies are
 * written back. Server-reported failures become ApiDataFailException; transport problems become
 * ApiException.
 */
package cn.callalin.android.wuhan.api;

import android.text.TextUtils;
import android.util.Log;

import cn.callalin.android.core.utils.AppInfoParams;
import cn.callalin.android.core.utils.UrlSigner;
import cn.callalin.bitauto.api.exception.ApiDataFailException;
import cn.callalin.bitauto.api.exception.ApiException;
import cn.callalin.android.wuhan.util.FileUtil;
import cn.callalin.android.wuhan.util.Md5Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * API请求任务
 */
class ApiGetTask {
    private int connectTimeout = 7000;
    private int readTimeout = 10000;

    private String baseUrl;
    private ApiRequest request;
    private String cacheDir;

    private boolean debug = false;

    public ApiGetTask(String cacheDir, String baseUrl, ApiRequest request) {
        this.cacheDir = cacheDir;
        this.baseUrl = baseUrl;
        this.request = request;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Buffers the whole stream in memory, decodes it with the platform default charset and closes
     * both streams. On a read error it prints the trace and returns null, which the caller treats
     * like an empty body.
     */
    private String readStream(InputStream is) {
        ByteArrayOutputStream outSteam = null;
        String retVal = null;
        try {
            outSteam = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = is.read(buffer)) != -1) {
                outSteam.write(buffer, 0, len);
            }

            retVal = outSteam.toString();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (outSteam != null) {
                    outSteam.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        return retVal;

    }

    public WuhanApiResponse execute() throws ApiException {

        ApiException ex = null;

        URL url;
        HttpURLConnection urlConnection = null;
        String formatedUrl = "";

        // A set tag is used as is, so two requests with the same tag share one cache file whatever
        // their URLs.
        String cacheKey = request.getTag();
        // With an empty path no URL is built and formatedUrl stays empty. Only a cached copy can
        // then satisfy the call, because new URL on the empty string throws and is reported as
        // code 300.
        if(!TextUtils.isEmpty(request.getUrl())) {
            String fullPath = baseUrl + request.getUrl();
            fullPath = ApiConfig.appendParams(fullPath, request.getParams());
            fullPath = ApiConfig.appendAuthToken(fullPath);

            // Hashed before common params, app info and the signature are appended, so those later
            // additions do not change which cache file a request maps to.
            if(TextUtils.isEmpty(cacheKey)) {
                cacheKey = Md5Util.md5(fullPath);
            }

            StringBuilder sb = new StringBuilder(ApiConfig.appendCommonParams(fullPath));
            AppInfoParams.appendParams(sb, "4.3", null, true, null);

            formatedUrl = sb.toString();
            if(!TextUtils.isEmpty(ApiConfig.getInstance().getUserAgent())) {
                formatedUrl = UrlSigner.signUrl(formatedUrl, ApiConfig.getInstance().getUserAgent());
            }

            if(debug)
                Log.i("ApiGetData", formatedUrl);
        }

        String result = null;
        // The request's cache flags are copied onto the cached response because the stored JSON
        // does not carry them, and isExpired below depends on them.
        WuhanApiResponse response = readCache(cacheKey);
        if (response != null) {
            response.setCacheToday(request.isCacheEnabled());
            response.setForceRefresh(request.isForceRefresh());
        }

        // The file's modification time serves as the cache age, since each successful fetch
        // rewrites the file.
        File file = new File(cacheDir + File.separator + cacheKey);
        // Example: a copy cached with checkTime 600 and cacheTime 300 whose file was written 400 s
        // ago is expired, so the network is tried.
        if (response == null || response.isExpired(file.lastModified())) {
            try {
                url = new URL(formatedUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                if (!TextUtils.isEmpty(ApiConfig.getInstance().getBaseUrl()))
                    urlConnection.setRequestProperty("user-agent", ApiConfig.getInstance().getBaseUrl());
                urlConnection.setConnectTimeout(connectTimeout);
                urlConnection.setReadTimeout(readTimeout);
                // Only HTTP 200 reads the body. Any other status is recorded as an ApiException
                // with code 200.
                if (urlConnection.getResponseCode() == 200) {

                    InputStream inputStream = urlConnection.getInputStream();
                    result = readStream(inputStream);

                    if (!TextUtils.isEmpty(result)) {
                        response = WuhanApiResponse.parseResponse(result);
                        if (response.isSuccess()) {
                            // Only successful replies overwrite the cache file, so a failed reply
                            // leaves the previous copy in place for the next call.
                            FileUtil.writeFile(cacheDir + File.separator + cacheKey, result);
                        }
                    }

                } else {
                    Log.d("ApiGetData","http connection responseCode not 200");
                    ex = new ApiException(200,"网络错误，请检查网络");
                }
            } catch (Exception e) {
                // ConnectException maps to code -99 and any other failure to 300. The exception is
                // held rather than thrown so that a cached copy, if one exists, can still be
                // returned.
                if(e instanceof ConnectException) {
                    ex = new ApiException(-99,"网络错误，请检查网络");
                }else if(e instanceof ApiException){
                    ex = (ApiException)e;
                } else {
                    Log.d("ApiGetData","http connection exception : " + e.getMessage());
                    ex = new ApiException(300,"网络错误，请检查网络");
                }

            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        //如果响应成功，但数据异常，则抛出异常
        if (response != null ) {

            // A response, fresh or a stale cached copy kept after a network error, takes priority
            // over a recorded exception. It is still rejected when its success flag is false.
            if(!response.isSuccess()) {
                throw new ApiDataFailException(response.getErrorCode(),response.getMessage());
            }
        } else if (ex != null) {
            throw ex;
        }

        // Can be null when the fetch returned an empty body and nothing was cached.
        return response;

    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Reads the key's file under cacheDir. Empty content gives null rather than a response.
     */
    public WuhanApiResponse readCache(String key) {
        String result = FileUtil.readFile(cacheDir + File.separator + key);
        WuhanApiResponse response = null;
        if (!TextUtils.isEmpty(result)) {
            response = WuhanApiResponse.parseResponse(result);
        }

        return response;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
