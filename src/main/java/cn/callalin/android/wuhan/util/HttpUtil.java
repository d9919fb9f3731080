package cn.callalin.android.wuhan.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.callalin.bitauto.api.exception.ApiException;

/**
 * Blocking HTTP GET returning the body as UTF-8 text; a failed connection or a non-200 status
 * throws ApiException with the network error message.
 */
public class HttpUtil {
    public static String get(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(7000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new ApiException(200, "网络错误，请检查网络");
            }
            InputStream is = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            is.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new ApiException(300, "网络错误，请检查网络");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
