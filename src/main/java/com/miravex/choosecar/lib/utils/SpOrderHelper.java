/*
 * Same lazy singleton pattern as SPHelper, but over a separate file, "ahpriceorder", holding the
 * order form's city, province, user name and phone. Keys here never mix with SPHelper's, even if
 * they share a name. Only int and String values are supported.
 */
package com.miravex.choosecar.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.callalin.android.core.config.AppConfig;

/**
 * SharedPreferences辅助器<br>
 */
public class SpOrderHelper
{
	private static SpOrderHelper mySpHelper = null;

	private SharedPreferences sp;

	public static final String OrderCityID = "ordercityid";
	public static final String OrderCityName = "ordercityname";
	public static final String OrderProvinceID = "orderprovinceid";
	public static final String OrderProvinceName = "orderprovincename";
	public static final String OrderUserName = "orderusername";
	public static final String OrderUserPhone = "orderuserphone";

	/**
	 * Synchronized lazy creation; AppConfig's application must exist by the first call.
	 */
	public static synchronized SpOrderHelper getInstance()
	{
		if (mySpHelper == null)
		{
			mySpHelper = new SpOrderHelper();
		}

		return mySpHelper;
	}

	private SpOrderHelper()
	{
		sp = AppConfig.getApplication().getSharedPreferences("ahpriceorder", Context.MODE_PRIVATE);
	}

	public boolean commitInt(String key, int value)
	{
		// Each write uses a fresh Editor and a blocking commit, returning false when storage
		// fails.
		Editor e = sp.edit();
		e.putInt(key, value);
		return e.commit();
	}

	public boolean commitString(String key, String value)
	{
		Editor e = sp.edit();
		e.putString(key, value);
		return e.commit();
	}

	public int getInt(String key)
	{
		// An absent key gives 0.
		return sp.getInt(key, 0);
	}

	public int getInt(String key, int defaultValue)
	{
		return sp.getInt(key, defaultValue);
	}

	public String getString(String key)
	{
		// An absent key gives the empty string, never null.
		return sp.getString(key, "");
	}

	public String getString(String key, String defaultValue)
	{
		return sp.getString(key, defaultValue);
	}
}
