/*
 * Static helpers used across the app for blank checks, tolerant parsing, date and number
 * formatting, SharedPreferences access, WebView setup and launching, network and telephony
 * queries, and a call-log lookup. Most methods take their context from AppConfig.getApplication(),
 * so they rely on it returning a live application context. setupWebView attaches a
 * BrowserDownloadListener, which routes downloads back through openUrl. showToast posts a
 * ToastRunnable to the main looper. The preference getters and putters share one pattern: key
 * names a private preferences file and fieldName the entry inside it.
 */
package cn.callalin.android.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import cn.callalin.android.core.activity.HTML5WebView;
import cn.callalin.android.core.config.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class StringUtils {
	/**
	 * Blank means null or only whitespace, so "  " is blank but not empty under isEmpty.
	 */
	public static boolean isBlank(String strMobile) {
		return null == strMobile || strMobile.trim().length() == 0;
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	public static boolean isEmpty(String str) {
		return null == str || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	public static boolean isEmpty(Collection<?> col) {
		return (null == col || col.isEmpty());
	}

	public static boolean isNotEmpty(Collection<?> col) {
		return !isEmpty(col);
	}

	public static boolean isEmpty(Map<?, ?> map) {
		return (null == map || map.isEmpty());
	}

	public static boolean isNotEmpty(Map<?, ?> map) {
		return !isEmpty(map);
	}

	/**
	 * matches() needs the whole string, so "13800000000" passes, while "+8613800000000" or a
	 * number with spaces fails. Since the second pattern accepts any eleven digits starting with
	 * 1, it decides the result alone. A null argument throws.
	 */
	public static boolean isMobileNumber(String mobiles) {
		Pattern parttern = Pattern
				.compile("1[34589][0-9]{9}");
		Matcher match = parttern.matcher(mobiles);
		Pattern p = Pattern.compile("1[0-9]{10}");
		Matcher m = p.matcher(mobiles);

		return m.matches() || match.matches();
	}

	/**
	 * A null date yields "" instead of throwing, and each call builds its own SimpleDateFormat.
	 */
	public static final String formatDate(Date date) {
		return formatDate(date, "yyyy-MM-dd");
	}

	public static final String formatDate(Date date, String pattern) {
		if (date == null)
			return "";
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(date);
	}

	/**
	 * Returns "123" when the telephony service reports no device id.
	 */
	public static String getDeviceId2() {
		TelephonyManager tm = (TelephonyManager) AppConfig.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();
		if (TextUtils.isEmpty(deviceId))
			deviceId = "123";
		return deviceId;
	}

	/**
	 * Adding 0.5 before truncating rounds to the nearest pixel, e.g. density 1.5 and 3 dip gives
	 * 4.5 + 0.5 = 5.
	 */
	public static int dipToPx(int dip) {
		float density = AppConfig.getApplication().getResources()
				.getDisplayMetrics().density;
		return (int) (density * dip + 0.5F);
	}

	/**
	 * DecimalFormat uses the default locale, so the grouping and decimal symbols follow the device
	 * language.
	 */
	public static String formatLong(long val, String formatPattern) {
		DecimalFormat df = new DecimalFormat(formatPattern);
		return df.format(val);
	}

	/**
	 * Returns value when the entry is absent; an entry stored under another type throws
	 * ClassCastException.
	 */
	public static int getIntPref(String key, String fieldName, int value) {
		SharedPreferences pref = AppConfig.getApplication()
				.getSharedPreferences(key, Context.MODE_PRIVATE);
		int result = pref.getInt(fieldName, value);
		return result;
	}

	/**
	 * 返回与开始时间最接近的一次拨出通话的时长，相差超过diffMillis时返回0
	 *
	 * @param number 电话号码
	 * @param start  开始时间戳
	 */
	public static long getCallDuration(String number, long start,
									   long diffMillis) {

		// Only outgoing calls to exactly this number are read, newest _ID first.
		Cursor curLog = AppConfig
				.getApplication()
				.getContentResolver()
				.query(CallLog.Calls.CONTENT_URI,
						new String[]{CallLog.Calls.DATE,
								CallLog.Calls.DURATION},
						CallLog.Calls.TYPE
								+ "="
								+ CallLog.Calls.OUTGOING_TYPE
								+ " and "
								+ CallLog.Calls.NUMBER
								+ "=?",
						new String[]{String.valueOf(number)},
						CallLog.Calls._ID + " desc");
		// With no matching rows leastDiff stays at Long.MAX_VALUE, so the method returns 0.
		long leastDiff = Long.MAX_VALUE;
		long duration = 0;
		while (curLog.moveToNext()) {
			long timestamp = curLog.getLong(0);
			long callduration = curLog.getLong(1);
			// The strict comparison keeps the first row on a tie, which is the one with the higher
			// _ID. Example: start 10000, rows at 9000 (30 s) and 12500 (60 s), diffMillis 2000:
			// 9000 wins with a difference of 1000, so 30 is returned.
			if (Math.abs(start - timestamp) < leastDiff) {
				leastDiff = Math.abs(start - timestamp);
				duration = callduration;
			}
		}
		curLog.close();
		if (leastDiff > diffMillis) {
			return 0;
		}
		return duration;
	}

	public static String getStringPref(String key, String fieldName,
									   String value) {
		SharedPreferences pref = AppConfig.getApplication()
				.getSharedPreferences(key, Context.MODE_PRIVATE);
		String result = pref.getString(fieldName, value);
		return result;
	}

	/**
	 * Reads a parameter from the URL fragment, not the query, e.g. fragment "a=1&b=2" and field
	 * "b" gives "2". Returns "" when the field is missing or parsing fails.
	 */
	public static String getFragmentParam(String url, String fieldName) {
		String result = "";
		try {
			Uri uri = Uri.parse(url);
			String frag = uri.getFragment();
			if (StringUtils.isNotBlank(frag)) {
				// Cheap pre-check; the exact key comparison happens in the loop.
				if (frag.contains(fieldName + "=")) {
					String[] items = frag.split("&");
					for (String item : items) {
						// Items without exactly one "=" are skipped, so "b=x=y" never matches.
						String[] i = item.split("=");
						if (i != null && i.length == 2
								&& i[0].equals(fieldName)) {
							result = i[1];
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Each open method starts HTML5WebView with a different set of display flags in the intent
	 * extras. This variant keeps a fixed title and shows the toolbar.
	 */
	public static void openWebViewPlain(Context ctx, String url) {
		Intent intent = new Intent(ctx, HTML5WebView.class);
		intent.putExtra("change_title", false);
		intent.putExtra("showProgress", true);
		intent.putExtra("showToolBar", true);
		intent.putExtra("showRefreshBtn", false);
		intent.putExtra("showTopPanel", false);
		intent.putExtra("baseURL", url);
		ctx.startActivity(intent);
	}

	/**
	 * Shows the top panel and refresh button, and passes title as the starting title.
	 */
	public static void openWebView(Context ctx, String url, String title) {
		Intent intent = new Intent(ctx, HTML5WebView.class);
		intent.putExtra("change_title", true);
		intent.putExtra("defaultTitle", title);

		intent.putExtra("showProgress", true);
		intent.putExtra("showToolBar", false);
		intent.putExtra("showRefreshBtn", true);
		intent.putExtra("showTopPanel", true);

		intent.putExtra("baseURL", url);
		ctx.startActivity(intent);
	}

	/**
	 * Same flags as openWebViewPlain, plus the statistics id and name.
	 */
	public static void openWebViewWithStats(Context ctx, String url,
											String statsId, String statsDesc) {
		Intent intent = new Intent(ctx, HTML5WebView.class);
		// 不用动态获取
		intent.putExtra("change_title", false);

		intent.putExtra("showProgress", true);
		intent.putExtra("showToolBar", true);
		intent.putExtra("showRefreshBtn", false);
		intent.putExtra("showTopPanel", false);

		intent.putExtra("baseURL", url);

		intent.putExtra("needStatistics", true);
		intent.putExtra("statisticsId", statsId);
		intent.putExtra("statisticsName", statsDesc);

		ctx.startActivity(intent);
	}

	/**
	 * The user agent gets a fixed token plus the app's "product" string resource appended. Storage
	 * and cache live in the app's private "database" and "cache" dirs, the same dirs
	 * initWebViewStorage uses.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public static void setupWebView(WebView webView, boolean isCacheOn) {
		webView.setVerticalScrollbarOverlay(true);

		int productResId = StringUtils.getResourceId(AppConfig.getApplication(),"string/product");
		String product = AppConfig.getApplication().getResources().getString(productResId);
		String currentUA = webView.getSettings().getUserAgentString()
				+ " ExampleCo "+ product;
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setUserAgentString(currentUA);

		webView.getSettings().setJavaScriptEnabled(true);

		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);

		webView.getSettings().setDatabaseEnabled(true);
		String databasePath = AppConfig.getApplication()
				.getDir("database", Context.MODE_PRIVATE).getPath();
		webView.getSettings().setDatabasePath(databasePath);

		webView.getSettings().setAppCachePath(
				AppConfig.getApplication().getDir("cache", Context.MODE_PRIVATE)
						.getPath());

		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);

		// 隐藏缩放控件控件
		if (Build.VERSION.SDK_INT >= 16)
			webView.getSettings().setDisplayZoomControls(false);
		try {
			webView.getSettings().setDomStorageEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 1024 * 1024 * 50 = 52,428,800 bytes; the long suffix keeps the product a long.
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 50l);
		webView.getSettings().setAllowFileAccess(true);

		// With caching on, the WebView uses normal HTTP cache rules. With it off, the mode is
		// LOAD_CACHE_ELSE_NETWORK, which serves any cached copy, even a stale one, before going to
		// the network.
		if (isCacheOn) {
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		// Webview下载
		webView.setDownloadListener(new BrowserDownloadListener());
	}

	// 创建一个临时WebView并设置其缓存与数据库路径
	@SuppressLint("SetJavaScriptEnabled")
	public static void initWebViewStorage(Context ctx) {
		// The WebView is never attached or returned; building it only applies the shared database
		// and cache paths.
		WebView webView = new WebView(ctx);
		webView.setVerticalScrollbarOverlay(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath(
				AppConfig.getApplication().getDir("database", Context.MODE_PRIVATE)
						.getPath());
		webView.getSettings().setAppCachePath(
				AppConfig.getApplication().getDir("cache", Context.MODE_PRIVATE)
						.getPath());
	}

	public static boolean getBooleanPref(String key, String fieldName,
										 boolean value) {
		SharedPreferences pref = AppConfig.getApplication()
				.getSharedPreferences(key, Context.MODE_PRIVATE);
		boolean result = pref.getBoolean(fieldName, value);
		return result;
	}

	public static long getLongPref(String key, String fieldName, long value) {
		SharedPreferences pref = AppConfig.getApplication()
				.getSharedPreferences(key, Context.MODE_PRIVATE);
		long result = pref.getLong(fieldName, value);
		return result;
	}

	/**
	 * Gives 32 hex characters, because the four dashes are removed.
	 */
	public static String generateUuid() {
		UUID uuid = UUID.randomUUID();
		return uuid.toString().replace("-", "");
	}

	/**
	 * Unlike the other parsers there is no blank check; null or "" throws inside parseDouble, is
	 * caught, and defaultVal comes back.
	 */
	public static double parseDouble(String str, double defaultVal) {
		try {
			defaultVal = Double.parseDouble(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultVal;
	}

	/**
	 * Blank input returns defaultVal without an exception; overflow such as "3000000000" also
	 * returns defaultVal.
	 */
	public static int parseInt(String str, int defaultVal) {
		if (isNotBlank(str)) {
			try {
				defaultVal = Integer.parseInt(str);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return defaultVal;
	}

	public static long parseLong(String str, long defaultVal) {
		if (isNotBlank(str)) {
			try {
				defaultVal = Long.parseLong(str);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return defaultVal;
	}

	/**
	 * Same as parseInt with a default of 0, but failures are not logged.
	 */
	public static int parseIntOrZero(String str) {
		int defaultVal = 0;
		if (isNotBlank(str)) {
			try {
				defaultVal = Integer.parseInt(str);
			} catch (Exception e) {
			}
		}
		return defaultVal;
	}

	/**
	 * Boolean.parseBoolean does not throw, so any non-blank text other than a case-insensitive
	 * "true" gives false, not defaultVal; for example "yes" gives false.
	 */
	public static boolean parseBoolean(String str, boolean defaultVal) {
		if (isNotBlank(str)) {
			try {
				defaultVal = Boolean.parseBoolean(str);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return defaultVal;
	}

	/**
	 * Two nulls are equal; otherwise the non-null side's equals decides.
	 */
	public static boolean equalsSafe(Object one, Object two) {
		if (one != null)
			return one.equals(two);
		else if (two != null)
			return two.equals(one);
		else
			return one == two;
	}

	public static boolean notEqualsSafe(Object one, Object two) {
		return !equalsSafe(one, two);
	}

	public static String formatRelativeTime(long time, long now) {

		String dateResult = "";

		// Seconds elapsed. A time in the future gives a negative delta and therefore "刚刚" (just
		// now).
		int delta = (int) ((now - time) / 1000);

		// Under 30 s gives "just now", 30–59 s a fixed "30秒前", and under an hour whole minutes,
		// e.g. 125 s gives 125 / 60 = 2, so "2分钟前".
		if (delta < 30) {
			dateResult = "刚刚";
		} else if (delta < 60) {
			dateResult = "30秒前";
		} else if (delta < 3600) {
			dateResult = delta / 60 + "分钟前";
		} else {
			Calendar calTime = Calendar.getInstance();

			Calendar calNow = Calendar.getInstance();

			calTime.setTimeInMillis(time);
			calNow.setTimeInMillis(now);

			Date dd = calTime.getTime();

			// From one hour on, the output is only the clock time on the same calendar day, adds
			// month and day within the same year, and adds the full date otherwise.
			if (calTime.get(Calendar.YEAR) == calNow.get(Calendar.YEAR)
					&& calTime.get(Calendar.MONTH) == calNow
					.get(Calendar.MONTH)
					&& calTime.get(Calendar.DAY_OF_MONTH) == calNow
					.get(Calendar.DAY_OF_MONTH)) {
				dateResult = StringUtils.formatDate(dd, "HH:mm");
			} else if (calTime.get(Calendar.YEAR) == calNow
					.get(Calendar.YEAR)) {
				dateResult = StringUtils.formatDate(dd, "MM-dd HH:mm");
			} else {
				dateResult = StringUtils.formatDate(dd, "yyyy-MM-dd HH:mm");
			}
		}
		return dateResult;
	}

	/**
	 * 请求服务端定位当前城市，失败时返回null
	 */
	public static CityLocation locateCity() {
		// A fresh random UUID goes into the query, the app parameters are appended, the URL is
		// signed, and the response is read as JSON.
		try {
			String url = "http://util.example/city-locate.htm?uuid={0}";
			url = MessageFormat.format(url, UUID.randomUUID().toString());
			StringBuilder sb = new StringBuilder(url);
			AppInfoParams.appendParams(sb, "4.3", null, true, null);
			url = sb.toString();
			String urlStr = UrlSigner.signUrl(url, "YOUR_SIGN_KEY");
			String cityJson = HttpUtils.fetchTextPlain(urlStr);
			JSONObject ret = new JSONObject(cityJson);
			// A false or missing success flag, a missing field, or any network or parse error
			// leads to null.
			if (ret.optBoolean("success")) {
				JSONObject data = ret.getJSONObject("data");
				CityLocation city = new CityLocation();
				city.setCityCode(data.getString("cityCode"));
				city.setCityName(data.getString("cityName"));
				city.setProvince(data.getString("province"));
				return city;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String formatNumber(double val, String formatPattern) {
		// NaN and infinity are formatted as 0, e.g. pattern "0.00" gives "0.00".
		if (Double.isNaN(val) || Double.isInfinite(val)) {
			val = 0;
		}
		DecimalFormat df = new DecimalFormat(formatPattern);
		return df.format(val);
	}

	/**
	 * commit() writes synchronously on the calling thread; its boolean result is ignored.
	 */
	public static void putIntPref(String key, String fieldName, int value) {
		SharedPreferences pref = AppConfig.getApplication()
				.getSharedPreferences(key, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(fieldName, value);
		editor.commit();
	}

	public static void putLongPref(String key, String fieldName, long value) {
		SharedPreferences pref = AppConfig.getApplication()
				.getSharedPreferences(key, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putLong(fieldName, value);
		editor.commit();
	}

	public static void putStringPref(String key, String fieldName, String value) {
		SharedPreferences pref = AppConfig.getApplication()
				.getSharedPreferences(key, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(fieldName, value);
		editor.commit();
	}

	public static void putBooleanPref(String key, String fieldName, boolean value) {
		SharedPreferences pref = AppConfig.getApplication()
				.getSharedPreferences(key, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(fieldName, value);
		editor.commit();
	}

	public static String urlEncode(String url, String encoding) {
		try {
			// Null becomes "". If the encoding is unsupported, the original text is returned
			// unencoded.
			if (url == null) {
				url = "";
			} else {
				return URLEncoder.encode(url, encoding);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}

	/**
	 * Null stays null; malformed input or an unknown encoding returns the input unchanged.
	 */
	public static String urlDecode(String url, String encoding) {
		String decodeUrl = url;
		if (url == null) {
			return null;
		} else {
			try {
				decodeUrl = URLDecoder.decode(url, encoding);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return decodeUrl;
		}
	}

	/**
	 * Posting to the main looper lets any thread call this.
	 */
	public static void showToast(String msg) {
		new Handler(Looper.getMainLooper()).post(new ToastRunnable(msg));
	}

	/**
	 * If the platform lacks the dimen, the id is 0 and getDimensionPixelSize throws
	 * Resources.NotFoundException.
	 */
	public static int getStatusBarHeight() {
		int resourceId = Resources
				.getSystem()
				.getIdentifier(
						"status_bar_height",
						"dimen",
						"android");
		return Resources.getSystem()
				.getDimensionPixelSize(resourceId);
	}

	/**
	 * No FLAG_ACTIVITY_NEW_TASK is added, so ctx should be an Activity; the download listener
	 * passes AppConfig.currentActivity.
	 */
	public static void openUrl(Context ctx, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		ctx.startActivity(intent);
	}

	/**
	 * A null manager or no active network both count as unavailable.
	 */
	public static boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) AppConfig
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return false;
		} else {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null) {
				return networkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * Returns "unknown" without a network and "wifi" for Wi-Fi. Mobile links give "g2" or "g3".
	 * Any other connection type stays "unknown".
	 */
	public static String getNetworkType() {
		String networkType = "unknown";
		if (isNetworkAvailable()) {
			ConnectivityManager connectivityManager = (ConnectivityManager) AppConfig
					.getApplication().getSystemService(
							Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			if (info != null) {

				if (info.getType() == ConnectivityManager.TYPE_WIFI) {
					networkType = "wifi";
				} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
					// Only the listed subtypes map to "g3"; every other subtype, LTE included,
					// falls to the default and gives "g2".
					switch (info.getSubtype()) {
						case TelephonyManager.NETWORK_TYPE_CDMA:   // CDMA: Either IS95A or IS95B
						case TelephonyManager.NETWORK_TYPE_EDGE:   // EDGE: 2.75G Radio_Technology_EDGE
						case TelephonyManager.NETWORK_TYPE_GPRS:   // GPRS: 2.5G Radio_Technology_GPRS
						case 7:   // 1xRTT: ~ 50-100 kbps
							networkType = "g2";
							break;
						case TelephonyManager.NETWORK_TYPE_UMTS:   // UMTS: 3G Radio_Technology_UMTS
						case TelephonyManager.NETWORK_TYPE_HSDPA:  // HSDPA: ~ 2-14 Mbps
						case TelephonyManager.NETWORK_TYPE_HSPA:   // HSPA: ~ 700-1700 kbps
						case TelephonyManager.NETWORK_TYPE_HSUPA:  // HSUPA: ~ 1-23 Mbps
						case 11:  // IDEN: ~ 25 kbps
						case TelephonyManager.NETWORK_TYPE_EVDO_0: // EVDO_0: ~ 400-1000 kbps
						case TelephonyManager.NETWORK_TYPE_EVDO_A: // EVDO_A: ~ 600-1400 kbps
						case TelephonyManager.NETWORK_TYPE_EVDO_B: // EVDO_B: ~ 5 Mbps
							networkType = "g3";
							break;
						default:
							networkType = "g2";
							break;
					}
				}

			}
		}
		return networkType;
	}

	/**
	 * ACTION_CALL dials at once rather than opening the dialer, so the app needs the CALL_PHONE
	 * permission. NEW_TASK lets a non-Activity context start it.
	 */
	public static void dialPhone(Context ctx, String number) {
		Uri uri = Uri.parse("tel:" + number);
		Intent intent = new Intent(Intent.ACTION_CALL, uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);
	}

	public static String optString(JSONObject json, String key) {
		return optString(json, key, "");
	}

	public static String optString(JSONObject json, String key, String defaultVal) {
		// isNull is true for a missing key or a JSON null. Checking it first keeps a JSON null
		// from coming back as the text "null". A null json throws.
		if (!json.isNull(key)) {
			String val = json.optString(key, defaultVal);
			return val;
		}
		return defaultVal;
	}

	public static Date parseDate(String time, String format) {
		// On any parse failure the current time is returned, not null. Non-lenient parsing rejects
		// out-of-range fields such as month 13.
		Date d = new Date();
		try {
			SimpleDateFormat inputFormat = new SimpleDateFormat(format);
			inputFormat.setLenient(false);
			d = inputFormat.parse(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}

	/**
	 * 拷贝一个list
	 *
	 * @param list
	 * @return
	 */
	public static <T> List<T> copyList(List<T> list) {
		// Shallow copy: the elements are shared. A null or empty list gives a new empty list.
		List<T> newList = new ArrayList<T>();
		if (!isEmpty(list)) {
			for (T t : list) {
				newList.add(t);
			}
		}
		return newList;
	}

	/**
	 * 让程序休息一会再执行(ms)
	 *
	 * @param time sleep的时间
	 */
	public static void sleep(long time) {
		// An interrupt ends the sleep early; it is only logged, so the interrupted status stays
		// cleared.
		try {
			Thread.sleep(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * If no store app handles the market URI, the message "当前手机不支持应用市场！" (app market not supported
	 * on this phone) is shown instead.
	 */
	public static void openAppMarket(Context mContext){
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id="
					+ mContext.getPackageName()));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(mContext, "当前手机不支持应用市场！",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Null, blank, decimal or out-of-range text all return false, after the exception is logged.
	 */
	public static boolean isInteger(String str) {
		try {
			Integer.parseInt(str);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// 判断两个 Date是否是同一天
	public static boolean isSameDay(Date date1, Date date2) {
		if (date1 == null || date2 == null) {
			return false;
		}
		// The raw offset ignores daylight saving. In UTC+8 the offset is 28,800,000 ms, so
		// 57,600,000 falls on day 1 and 57,599,999 on day 0: two different days.
		long diff = TimeZone.getDefault().getRawOffset();
		return (date1.getTime() + diff) / (1000 * 60 * 60 * 24) == (date2
				.getTime() + diff) / (1000 * 60 * 60 * 24);
	}

	/**
	 * Looks up "package:type/name", e.g. "string/product"; returns 0 when there is no such
	 * resource.
	 */
	public static int getResourceId(Context context, String name) {
		int id = context.getResources().getIdentifier(
				context.getPackageName() + ":" + name, null, null);
		return id;
	}

	/**
	 * dip 12 reads the dimen "dimen_12_dip". A dip of zero or less returns 0 with no lookup; a
	 * missing dimen gives id 0, and the size lookup then throws.
	 */
	public static int getDipDimenPixels(int dip) {
		int result = 0;
		if (dip > 0) {
			Context context = AppConfig.getApplication();
			int id = context.getResources().getIdentifier("dimen_" + dip + "_dip", "dimen",
							context.getPackageName());
			result = context.getResources().getDimensionPixelSize(id);
		}
		return result;
	}
}
