/*
 * Performs HTTP GET and form POST calls and returns the reply body as text. Network and status
 * failures become ExceptionMgr errors, which sneakyThrow rethrows unchecked. Instances should come
 * from getInstance, which creates the single shared object and attaches the connectivity manager
 * that getURL reads; an instance built with the constructor leaves that field null. getURL adds
 * timeouts, gzip decoding and a carrier proxy for WAP access points, while post sends UTF-8 form
 * pairs with a default client. getHttpResponse is static and returns the raw response without
 * checking its status.
 */
package com.miravex.choosecar.lib.internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.callalin.android.core.config.AppConfig;

import com.miravex.choosecar.lib.data.ExceptionMgr;
import com.miravex.choosecar.lib.utils.LogHelper;
import com.miravex.choosecar.lib.utils.SystemHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class RequestHelper {
	/**
	 * Charset used to decode getURL bodies; it is public and mutable, so changing it affects every
	 * later call on the shared instance.
	 */
	public String ResponseCodeType = "UTF-8";
	public String RequestCodeType = "UTF-8";
	/**
	 * Both timeouts are in milliseconds (30 seconds each) and apply only to the client that getURL
	 * builds.
	 */
	private static int timeoutConnection = 30000;
	private static int timeoutSocket = 30000;
	private ConnectivityManager cManager;

	/**
	 * Sends a bare GET with only a Referer header and a default client, and returns the response
	 * whatever its status; any failure propagates unchecked.
	 */
	public static HttpResponse getHttpResponse(String url) {
		try {
			HttpGet request = new HttpGet(url);
			request.setHeader("Referer", "http://www.carhub.example");

			HttpClient client = new DefaultHttpClient();
			return client.execute(request);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private static RequestHelper sInstance = null;

	/**
	 * Synchronized so that concurrent first calls create only one instance; the connectivity
	 * manager comes from the application held by AppConfig.
	 */
	public static synchronized RequestHelper getInstance() {
		if (sInstance == null) {
			sInstance = new RequestHelper();
			sInstance.cManager = (ConnectivityManager) AppConfig.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		return sInstance;
	}

	public String getURL(String url) {
		try {
			LogHelper.i(this, url);

			String result = "";
			try {
				HttpParams httpParameters = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
				HttpClient client = new DefaultHttpClient(httpParameters);
				String proxyHost = null;
				// A missing or unavailable network fails fast with ExceptionMgr before any request
				// is built.
				NetworkInfo activityNetInfo = cManager.getActiveNetworkInfo();
				if (activityNetInfo != null && activityNetInfo.isAvailable()) {
					if (proxyHost == null) {
						String extraInfo = SystemHelper.GetNetworkInfo().getExtraInfo();
						// An access point whose extra info contains "wap" becomes the proxy name;
						// otherwise proxyHost stays null and the request goes direct.
						if (extraInfo != null && extraInfo.contains("wap")) {
							proxyHost = extraInfo;
						}
					}
					HttpGet request = new HttpGet(url);

					request.setHeader("User-Agent", "Android\t2.3\tcarhub\t3.7.5\tAndroid");
					request.setHeader("Accept-Encoding", "gzip,deflate");
					request.setHeader("UserInfo", SystemHelper.getUserInfo());

					// WAP access points need the carrier's gateway as proxy
					if (proxyHost != null && proxyHost.contains("wap")) {
						HttpHost proxy;
						// Only the exact name "ctwap" selects the first gateway; any other name
						// containing "wap" uses the second. Both gateways use port 80.
						if (proxyHost.equals("ctwap")) {
							proxy = new HttpHost("10.0.0.200", 80);
							request.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
						} else {
							proxy = new HttpHost("10.0.0.172", 80);
							request.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
						}
					}

					HttpResponse response = client.execute(request);

					StatusLine statusLine = response.getStatusLine();
					// Only status 200 is read; any other status becomes an ExceptionMgr that
					// carries the status line.
					if (statusLine.getStatusCode() == 200) {
						InputStream inputStream = response.getEntity().getContent();
						// The body is unzipped only when the server declares gzip in
						// Content-Encoding; other encodings, deflate included, are read as they
						// arrive.
						if (response.getEntity().getContentEncoding() != null) {
							if (response.getEntity().getContentEncoding().getValue().contains("gzip")) {
								inputStream = new GZIPInputStream(inputStream);
							}
						}

						result = "";
						if (inputStream != null) {
							StringBuilder stringBuilder = new StringBuilder();
							try {
								BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, ResponseCodeType));

								String line;
								// Lines are rejoined with "\n" and the result is trimmed, so
								// original line endings and leading or trailing blanks are lost.
								while ((line = bufferedReader.readLine()) != null) {
									stringBuilder.append(line).append("\n");
								}
							} finally {
								inputStream.close();
							}
							result = stringBuilder.toString().trim();
						}
					} else {
						throw new ExceptionMgr(1, "无效的响应，响应码: " + statusLine.toString());
					}
				} else {
					throw new ExceptionMgr(1, "联网络状体未开启");
				}
			} catch (IOException e) {
				throw new ExceptionMgr(1, "联网错误，请检查网络状态。" + e.toString());
			} catch (Exception e) {
				throw new ExceptionMgr(1, "联网错误，请检查网络状态。" + e.toString());
			}
			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public String post(String api_url, List<NameValuePair> pairs) {
		try {
			String result = "";
			// Fails before the request is built when the network check reports no connection.
			if (!SystemHelper.CheckNetState()) {
				throw new ExceptionMgr(1, "联网错误，请检查网络状态。");
			}
			HttpPost post = new HttpPost(api_url);
			try {
				post.setEntity(new UrlEncodedFormEntity(pairs, HTTP.UTF_8));
				post.setHeader("User-Agent", "Android\t2.3\tcarhub\t3.7.5\tAndroid");
				post.setHeader("UserInfo", SystemHelper.getUserInfo());
				HttpClient client = new DefaultHttpClient();
				// Turns off Expect: 100-continue, so the form body is sent at once without waiting
				// for an interim reply.
				client.getParams().setParameter("http.protocol.expect-continue", false);
				HttpResponse response = client.execute(post);
				StatusLine statusLine = response.getStatusLine();
				// A non-200 status is not treated as an error here; the method then returns the
				// empty string.
				if (statusLine.getStatusCode() == 200) {
					result = EntityUtils.toString(response.getEntity());
				}
			} catch (Exception e) {
				throw new ExceptionMgr(1, "联网错误，请检查网络状态。");
			}
			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generics are erased at runtime, so this cast never fails and the original throwable
		// escapes unchanged, while callers see only a RuntimeException return type; the method
		// never actually returns.
		throw (T) thrown;
	}
}
