/*
 * Builds configured Apache HttpClient instances and performs simple GETs that return the body as a
 * UTF-8 string. Each get() creates its own client through createClient() and shuts its connection
 * manager down afterwards, so no connection carries over between calls.
 */
package com.zenranix.jiakao.android.utils;

import cn.callalin.android.core.utils.HttpUtils;
import cn.callalin.android.core.utils.Logger;

import com.zenranix.jiakao.android.data.MyApplication;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class JiaKaoHttpUtils {

    private static String proxyHost;
    private static int proxyPort;
    /**
     * Proxy settings are applied to new clients only while this is true; it defaults to false.
     */
    private static boolean useProxy = false;

    public static String get(String url) {
        HttpClient httpClient = createClient();
        String content = null;
        try {
            // 进行查询
            HttpGet get = new HttpGet(url);
            HttpResponse rep = httpClient.execute(get);
            HttpEntity entity = rep.getEntity();
            // A response without an entity yields null rather than an empty string, so callers
            // parsing the result must allow for it.
            if (entity == null) {
                return null;
            }
            content = EntityUtils.toString(entity, "UTF-8");
            Logger.debug("DebugTag", "JiaKaoHttpUtils,url=" + url + ",content=" + content);
        } catch (IOException e) {
            e.printStackTrace();
            // The original IOException is only printed. Callers get a new IOException with an
            // empty message, thrown without a throws clause, so only a catch of Exception or
            // Throwable stops it.
            throw JiaKaoHttpUtils.<RuntimeException>rethrowUnchecked(new IOException(""));
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        return content;
    }

    public static HttpClient createClient() {
        ExamRecordSyncer.isNetworkAvailable(MyApplication.getInstance());
        Logger.debug("DebugTag", "JiaKaoHttpUtils,useProxy:" + useProxy);
        HttpClient httpClient = HttpUtils.createClient();
        if (useProxy) {
            HttpHost proxy = new HttpHost(proxyHost, proxyPort, "http");
            httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        }
        httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);// 连接超时设置为20s
        httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 60000);// 读取数据超时为60s
        return httpClient;
    }

    // 不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
