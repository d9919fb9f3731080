/*
 * Holds community settings as static fields. The base URL, signing string, default city code and
 * icon id are public and reassignable by any code. The account id and token are set through
 * setters and read through getters. initPush calls PushManager.getInstance().init() and
 * initCommunity calls CommunityPrefs.clearDbOnNewDay(); neither uses its Application argument.
 */
package cn.callalin.android.community;

import android.app.Application;

import cn.callalin.android.community.util.CommunityPrefs;
import cn.callalin.android.community.push.PushManager;

/**
 * 用于community的一些配置
 */
public class CommunityConfig {
	public static String baseUrl = "http://community.example";

	public static String signSecret = "YOUR_SIGN_SECRET";

	public static String defaultCityCode = "110000";
	public static int iconResId = Drawable2.ic_launcher;

	/**
	 * There is no setter, so isDebugEnabled always returns true; the same holds for pushEnabled
	 * and isPushEnabled.
	 */
	private static boolean debugEnabled = true;

	private static boolean pushEnabled = true;

	/**
	 * Both start as empty strings, so the getters return null only after a setter was given null.
	 */
	private static String accountId = "";
	private static String accountToken = "";

	/**
	 * 初始化push
	 * 
	 * @param application
	 */
	public static void initPush(Application application) {
		/** 推送 **/
		PushManager.getInstance().init();
	}

	public static void setAccountToken(String accountToken) {
		CommunityConfig.accountToken = accountToken;
	}

	public static boolean isPushEnabled() {
		return pushEnabled;
	}

	public static void initCommunity(Application application) {
		CommunityPrefs.clearDbOnNewDay();
	}

	public static void setAccountId(String accountId) {
		CommunityConfig.accountId = accountId;
	}

	public static boolean isDebugEnabled() {
		return debugEnabled;
	}

	public static String getAccountToken() {
		return accountToken;
	}

	public static String getAccountId() {
		return accountId;
	}

}
