/*
 * Performs one HTTP request for an ApiRequest's URL with HttpURLConnection and turns the outcome
 * into a BitautoApiResponse or an ApiException. ApiExecutor creates one instance per request and
 * sets the timeouts, debug flag and key before calling execute. The body is read whole and parsed
 * by BitautoApiResponse.parse. A parsed reply whose status is not success becomes an
 * ApiDataFailException. Transport and parse problems become an ApiException with a fixed
 * network-error text.
 */
package cn.callalin.bitauto.api;

import android.text.TextUtils;
import android.util.Log;

import cn.callalin.bitauto.api.exception.ApiDataFailException;
import cn.callalin.bitauto.api.exception.ApiException;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * http执行器
 */
class ApiHttpRequest {

    private int connectTimeout = 7000;
    private int readTimeout = 10000;
    private boolean debugEnabled = false;
    private ApiRequest request;
    private String appKey;
    private String appSecret;

    public ApiHttpRequest(String appKey, String appSecret, ApiRequest request) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.request = request;
    }

    /**
     * Decodes with the platform default charset; on an IOException it rethrows it unchecked,
     * which execute() reports as a network error.
     */
    private String readStream(InputStream is) {
        String returnVal = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            returnVal = baos.toString();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return returnVal;
    }

    /**
     * Returns null without throwing when the server answers 200 with an empty body. Error codes
     * are 200 for a non-200 HTTP status, 300 for any other exception during connect, read or
     * parse, and 0 for a parsed reply whose status is not success.
     */
    public BitautoApiResponse execute() throws ApiException {
        String urlStr = request.getUrl();
        if (debugEnabled) {
            Log.i("ApiGetData", urlStr);
        }
        URL url;
        HttpURLConnection connection = null;
        FileOutputStream fos = null;
        BitautoApiResponse response = null;

        ApiException exception = null;
        try {
            url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            // The header is set only when the shared UserAgentHolder holds a non-empty value.
            // Otherwise the connection's default user agent is used.
            if (!TextUtils.isEmpty(UserAgentHolder.getInstance().getUserAgent())) {
                connection.setRequestProperty("user-agent", UserAgentHolder.getInstance().getUserAgent());
            }
            // Timeouts must be set before getResponseCode, because that call opens the connection.
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {//回应200
                String jsonResponse = readStream(connection.getInputStream());
                if (!TextUtils.isEmpty(jsonResponse)) {
                    response = BitautoApiResponse.parse(jsonResponse);
                }
            } else {
                Log.d("ApiGetData", "http connection responseCode not 200");
                exception = new ApiException(200, "网络错误，请检查网络");
            }
        } catch (Exception e) {
            if (e instanceof ApiException) {
                exception = (ApiException) e;
            } else {
                Log.d("ApiGetData", "http connection exception : " + e.getMessage());
                exception = new ApiException(300, "网络错误，请检查网络");
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // A parsed reply is checked before any stored exception. Any status other than 2,
        // including 0 from a missing Status field, raises ApiDataFailException with the server's
        // Message.
        if (response != null) {
            if (!response.isSuccess()) {
                throw new ApiDataFailException(0, response.getMessage());
            }
        } else if (exception != null) {
            throw exception;
        }
        return response;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDebug(boolean debug) {
        this.debugEnabled = debug;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
