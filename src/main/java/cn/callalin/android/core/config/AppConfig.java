/*
 * Holds process-wide static state: the application, a ten-thread executor, a main-looper handler,
 * listeners and the remote configuration. init must run before post, execute or any preference
 * method, because they dereference fields it sets. Launch count, first-launch time and last pause
 * time live in one private preferences file. The remote configuration is stored as JSON by
 * ConfigFetcher and read lazily by getConfigValue, gated by the cache and check times that fetcher
 * writes.
 */
package cn.callalin.android.core.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import cn.callalin.android.core.utils.StringUtils;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class AppConfig {

	public static boolean debugMode = false;
	
	static Application application;

	private static ResumeTimeoutListener timeoutListener;

	private static UserAgentSource userAgentSource;

	private static ExecutorService executor;
	private static Handler mainHandler;

	private static JSONObject configData;

	private static Cache cache;

	public static Activity currentActivity;

	public static boolean startupDone = false;

	public static void init(Application application) {
		executor = Executors.newFixedThreadPool(10);
		cache = new DrawableCache(application);
		// application is assigned before recordFirstTime, which reads preferences through it.
		AppConfig.application = application;
		recordFirstTime();
		mainHandler = new Handler(Looper.getMainLooper());
	}

	public static void setTimeoutListener(ResumeTimeoutListener timeoutListener) {
		AppConfig.timeoutListener = timeoutListener;
	}

	public static void setUserAgentSource(UserAgentSource userAgentSource) {
		AppConfig.userAgentSource = userAgentSource;
	}

	public static void post(Runnable r) {
		mainHandler.post(r);
	}

	public static void postDelayed(Runnable r, long delayMillis) {
		mainHandler.postDelayed(r, delayMillis);
	}

	public static int getLaunchCount() {
		SharedPreferences sp = application.getSharedPreferences("callalinData.db",
				0);
		return sp.getInt("lc", 0);
	}

	public static int incrementLaunchCount() {
		SharedPreferences sp = application.getSharedPreferences("callalinData.db",
				0);
		// Reads, increments and commits synchronously; the first call on a fresh install returns
		// 1.
		int lc = sp.getInt("lc", 0) + 1;
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("lc", lc);
		editor.commit();
		return lc;
	}

	public static void execute(Runnable r) {
		executor.execute(r);
	}

	public static long getLastPauseTime() {
		SharedPreferences sp = application.getSharedPreferences("callalinData.db",
				0);
		// Returns -1 until recordPauseTime has run once; handleResume treats values not above zero
		// as no pause recorded.
		return sp.getLong("lastPauseTime", -1);
	}

	public static void recordPauseTime() {
		SharedPreferences sp = application.getSharedPreferences("callalinData.db",
				0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong("lastPauseTime", System.currentTimeMillis());
		editor.commit();
	}

	public static long getAdStartupInterval() {
		// The config value is in seconds, and a missing key reaches the parser as the text "null"
		// from String.valueOf. A result of -1 falls back to 5 minutes, which is 300000 ms; a value
		// of 120 yields 120000 ms.
		long tmp = StringUtils.parseLong(
				String.valueOf(getConfigValue("advert_startup_interval")), -1);
		if (tmp == -1) {
			tmp = 5 * 60 * 1000;
		} else {
			tmp = tmp * 1000;
		}
		return tmp;
	}

	public static String recordFirstTime() {
		SharedPreferences sp = application.getSharedPreferences("callalinData.db",
				0);
		String ft = sp.getString("ft", "");
		// The timestamp is written only once, so later calls return the first-launch time
		// unchanged.
		if (StringUtils.isEmpty(ft)) {
			ft = StringUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("ft", ft);
			editor.commit();
		}
		return ft;
	}

	public static void fetchConfigIfNeeded() {
		if (isConfigCheckDue()) {
			execute(new ConfigFetcher());
		}
	}

	public static Object getConfigValue(String key) {
		// Once the cache time has passed, this returns null for every key even though the stored
		// JSON remains.
		if (isConfigCacheValid()) {
			try {
				// The data object is parsed once and then kept for the life of the process.
				if (configData == null) {
					JSONObject root = loadConfigJson();
					if (root != null) {
						configData = root.optJSONObject("data");
					}
				}
				if (configData != null) {
					return configData.opt(key);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static String getPackageName() {
		Context context = getApplication();
		return context != null ? context.getPackageName() : null;
	}

	public static Application getApplication() {
		return application;
	}

	public static ResumeTimeoutListener getTimeoutListener() {
		return timeoutListener;
	}

	public static UserAgentSource getUserAgentSource() {
		return userAgentSource;
	}

	private static JSONObject loadConfigJson() {
		String jsonDataText = StringUtils.getStringPref("config_data.db", "config_key", "");
		JSONObject configJson = null;
		try {
			configJson = new JSONObject(jsonDataText);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return configJson;
	}

	private static boolean isConfigCheckDue() {
		long nextCheckTime = StringUtils.getLongPref("config_data.db",
				"config_check_time", 0L);
		// The default of 0 makes the first check due at once.
		return System.currentTimeMillis() > nextCheckTime;
	}

	private static boolean isConfigCacheValid() {
		long cacheTime = StringUtils.getLongPref("config_data.db", "config_cache_time",
				0L);
		// A stored time of 0 or below means the cached config never expires; otherwise it is an
		// absolute expiry in milliseconds.
		return cacheTime <= 0
				|| System.currentTimeMillis() < cacheTime;
	}

}
