package cn.callalin.android.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

import cn.callalin.android.core.config.AppConfig;

public class HttpUtils {
    private static int connectTimeout = 10000;
    private static int socketTimeout = 30000;
    private static UserAgentProvider userAgentProvider;
    private static boolean useProxy = false;
    private static String proxyHost;
    private static int proxyPort;

    public static String fetchText(String url, String data) {
        return postString(url, data, null, null, null);
    }

    public static String fetchTextWithCharset(String url, String referrer, String charset) {
        DefaultHttpClient client = createClient();
        try {
            HttpGet get = new HttpGet(url);
            applyHeaders(get);
            if (StringUtils.isNotEmpty(referrer)) {
                get.setHeader("Referer", referrer);
            }
            HttpResponse response = client.execute(get);
            if (StringUtils.isEmpty(charset)) {
                charset = "UTF-8";
            }
            byte[] buffer = readResponseBody(response);
            if (buffer == null || buffer.length == 0) return null;
            String content = new String(buffer, charset);
            if (Logger.level <= Log.DEBUG) {
                Logger.debug("DevTrace", "HttpUtils," + "url=" + url + "," +
                        "content=" + content);
            }
            return content;
        } catch (Exception e) {
            e.printStackTrace();
            throw throwUnchecked(new IOException("网络连接失败！"));
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    public static String postString(String url, String data, String referrer,
                                    String charsetInSending, String charsetInResponse) {
        DefaultHttpClient client = createClient();
        try {
            HttpPost post = new HttpPost(url);
            applyHeaders(post);
            if (StringUtils.isNotEmpty(referrer)) {
                post.setHeader("Referer", referrer);
            }

            if (StringUtils.isEmpty(charsetInSending)) {
                charsetInSending = "UTF-8";
            }
            if (StringUtils.isEmpty(charsetInResponse)) {
                charsetInResponse = "UTF-8";
            }
            ByteArrayEntity entity = new ByteArrayEntity(data.getBytes(charsetInSending));
            entity.setContentType("application/x-www-form-urlencoded");
            post.setEntity(entity);
            HttpResponse response = client.execute(post);
            byte[] buffer = readResponseBody(response);
            if (buffer == null || buffer.length == 0) return null;
            String content = new String(buffer, charsetInResponse);
            if (Logger.level <= Log.DEBUG) {
                Logger.debug("DevTrace", "HttpUtils," + "url=" + url + "," +
                        "content=" + content);
            }
            return content;
        } catch (Exception e) {
            e.printStackTrace();
            throw throwUnchecked(new IOException("网络连接失败！"));
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    public static String postForm(String url, List<? extends NameValuePair> nameValuePairs) {
        DefaultHttpClient client = createClient();
        try {
            HttpPost post = new HttpPost(url);
            applyHeaders(post);
            if (StringUtils.isNotEmpty(nameValuePairs))
                post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            HttpResponse response = client.execute(post);
            byte[] buffer = readResponseBody(response);
            if (buffer == null || buffer.length == 0) return null;
            String content = new String(buffer, "UTF-8");
            if (Logger.level <= Log.DEBUG) {
                Logger.debug("DevTrace", "HttpUtils," + "url=" + url + "," +
                        "content=" + content);
            }
            return content;
        } catch (Exception e) {
            e.printStackTrace();
            throw throwUnchecked(new IOException("网络连接失败！"));
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    public static void setConnectTimeout(int miliseconds) {
        connectTimeout = miliseconds;
    }

    public static void setUserAgentProvider(UserAgentProvider userAgentProvider) {
        HttpUtils.userAgentProvider = userAgentProvider;
    }

    public static void setProxy(String proxyHost, int proxyPort) {
        useProxy = true;
        HttpUtils.proxyHost = proxyHost;
        HttpUtils.proxyPort = proxyPort;
        Logger.info("DevTrace", "proxy.host=" + proxyHost + ",port=" + proxyPort);
    }

    private static void applyHeaders(HttpRequestBase http) {
        http.setHeader("User-Agent", userAgentProvider != null ? userAgentProvider.getUserAgent() : "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; .NET CLR 3.5.21022;)");
        http.setHeader("User-Platform", "Android");
        http.setHeader("User-AppName", StringUtils.urlEncode(AppInfoUtils.getAppName(), "UTF-8"));
        http.setHeader("Accept-Encoding", "gzip");
    }

    public static boolean isProxyEnabled() {
        return useProxy;
    }

    public static byte[] fetchBytes(String url) {
        DefaultHttpClient client = createClient();

        try {
            HttpGet get = new HttpGet(url);
            applyHeaders(get);
            HttpResponse response = client.execute(get);
            return readResponseBody(response);
        } catch (Exception e) {
            e.printStackTrace();
            throw throwUnchecked(new IOException("网络连接失败！"));
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    public static byte[] readResponseBody(HttpResponse response) {
        HttpEntity entity = response.getEntity();
        byte[] buffer = new byte[8192];
        InputStream inputStream = null;
        ByteArrayOutputStream out;
        try {
            inputStream = entity.getContent();
            out = new ByteArrayOutputStream();

            while (true) {
                int r = inputStream.read(buffer);
                if (r == -1) {
                    break;
                }
                out.write(buffer, 0, r);
            }
            buffer = out.toByteArray();
            Header contentTypeHeader = response.getFirstHeader("Content-Type");
            Header contentEncodingHeader = response.getFirstHeader("Content-Encoding");
            Header encryptKeyHeader = response.getFirstHeader("X-Simple-Token");
            String contentType = contentTypeHeader != null ? contentTypeHeader.getValue() : null;
            String contentEncoding = contentEncodingHeader != null ? contentEncodingHeader.getValue() : null;
            String key = encryptKeyHeader != null ? encryptKeyHeader.getValue() : null;
            if (buffer == null || buffer.length == 0)
                return null;
            if (StringUtils.isEmpty(contentType)) {
                contentType = "text/plain";
            }
            if (StringUtils.isEmpty(contentEncoding)) {
                contentEncoding = "default";
            }
            // Encrypted bodies are decrypted with a key derived from the X-Simple-Token header
            if (contentType.contains("application/gzip-enc-stream")) {
                buffer = decrypt(buffer, key);
                buffer = gunzip(buffer);
                return buffer;
            } else if (contentType.contains("application/enc-stream")) {
                buffer = decrypt(buffer, key);
                return buffer;
            }
            if (contentEncoding.contains("gzip")) {
                buffer = gunzip(buffer);
            }
            return buffer;
        } catch (Throwable throwable) {
            throw throwUnchecked(throwable);
        }
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        GZIPInputStream gzin = new GZIPInputStream(new ByteArrayInputStream(data));
        BufferedInputStream in = new BufferedInputStream(gzin);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileUtils.copyBuffered(in, out);
        return out.toByteArray();
    }

    private static byte[] decrypt(byte[] data, String encryptKey) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = createDesCipher(encryptKey);
        if (cipher != null && data.length % 8 == 0)
            return cipher.doFinal(data);
        else
            return data;
    }

    public static InputStream openStream(String url) {
        DefaultHttpClient client = createClient();
        try {
            HttpGet get = new HttpGet(url);
            applyHeaders(get);
            HttpResponse response = client.execute(get);
            byte[] buffer = readResponseBody(response);
            if (buffer == null || buffer.length == 0)
                return null;
            return new ByteArrayInputStream(buffer);
        } catch (Exception e) {
            e.printStackTrace();
            throw throwUnchecked(new IOException("网络连接失败！"));
        }
    }

    public static void disableProxy() {
        useProxy = false;
    }

    public static String fetchTextPlain(String url) {
        return fetchTextWithCharset(url, null, null);
    }

    public static DefaultHttpClient createClient() {
        updateProxyFromNetwork();

        Logger.debug("DevTrace", "HttpUtils," + "useProxy:" + useProxy);
        DefaultHttpClient client = new DefaultHttpClient();
        if (useProxy) {
            HttpHost proxy = new HttpHost(proxyHost, proxyPort, "http");
            client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        }
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);
        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);
        return client;
    }

    public static boolean updateProxyFromNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppConfig.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return false;
        }

        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            disableProxy();
        } else {
            NamedValue proxy = ApnUtils.getProxy(AppConfig.getApplication());
            if (proxy == null) disableProxy();
            else setProxy(proxy.getName(), proxy.getSize());
        }

        return true;
    }

    public static byte[] sha1(String src) {
        byte[] output;
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            output = sha.digest(src.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            output = null;
        }

        return output;
    }

    private static byte[] md5(String src) {
        byte[] output;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            output = md5.digest(src.getBytes("UTF-8"));
        } catch (Exception e) {
            output = null;
        }
        return output;
    }

    private static Cipher createDesCipher(String encryptKey) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        byte[] md5KeyBytes = md5(encryptKey);
        byte[] sha1KeyBytes = sha1(encryptKey);
        byte[] keyBytes = new byte[24];
        System.arraycopy(md5KeyBytes, 0, keyBytes, 0, 16);
        System.arraycopy(sha1KeyBytes, 0, keyBytes, 16, 8);
        DESedeKeySpec desedeKeySpec = new DESedeKeySpec(keyBytes);
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DESede");
        SecretKey desKey = skf.generateSecret(desedeKeySpec);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, desKey);
        return cipher;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
