/*
 * Lazily created singleton over the private SharedPreferences file "ahprice", opened from the
 * application that AppConfig returns. Its key constants cover the chosen city, province and
 * county, the located city and province, and a device id. Each write opens its own Editor and
 * calls commit, so it blocks until stored and returns whether storage succeeded. Reads fall back
 * to fixed defaults when a key is absent.
 */
package com.miravex.choosecar.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.callalin.android.core.config.AppConfig;

/**
 * SharedPreferences辅助器<br>
 */
public class SPHelper
{
	/**
	 * Shared instance, created on the first getInstance call.
	 */
	private static SPHelper mySpHelper = null;

	public static final String CityID = "cityid";
	public static final String CityName = "cityname";
	public static final String IMEIGUID = "imeiguid";
	public static final String LocationCityID = "locationcityid";
	public static final String LocationCityName = "locationcityname";
	public static final String LocationProvinceID = "locationprovinceid";
	public static final String LocationProvinceName = "locationprovincename";
	public static final String ProvinceID = "provinceid";
	public static final String ProvinceName = "provincename";
	public static final String CountyID = "countyid";
	public static final String CountyName = "countyname";

	private SharedPreferences sp;

	/**
	 * Synchronized so two threads cannot both build an instance. AppConfig's application must
	 * already exist on the first call, since the constructor uses it.
	 */
	public static synchronized SPHelper getInstance()
	{
		if (mySpHelper == null)
		{
			mySpHelper = new SPHelper();
		}

		return mySpHelper;
	}

	private SPHelper()
	{
		sp = AppConfig.getApplication().getSharedPreferences("ahprice", Context.MODE_PRIVATE);
	}

	public boolean commitBoolean(String key, boolean value)
	{
		// commit runs synchronously on the calling thread; a false return means the value was not
		// persisted.
		Editor e = sp.edit();
		e.putBoolean(key, value);
		return e.commit();
	}

	public void commitIMEIGUID(String imeiguid)
	{
		// Stored under IMEIGUID and read back with getIMEIGUDI.
		commitString(IMEIGUID, imeiguid);
	}

	public boolean commitInt(String key, int value)
	{
		Editor e = sp.edit();
		e.putInt(key, value);
		return e.commit();
	}

	/**
	 * 存放long值
	 */
	public boolean commitLong(String key, long value)
	{

		Editor e = sp.edit();

		e.putLong(key, value);

		return e.commit();
	}

	public boolean commitString(String key, String value)
	{
		Editor e = sp.edit();
		e.putString(key, value);
		return e.commit();
	}

	/**
	 * 获取boolean值
	 */
	public boolean getBoolean(String key)
	{
		// An absent key gives false. A key stored with another type throws ClassCastException, as
		// SharedPreferences does.
		return sp.getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defaultValue)
	{
		return sp.getBoolean(key, defaultValue);
	}

	public String getIMEIGUDI(String defaultvalue)
	{
		return getString(IMEIGUID, defaultvalue);
	}

	public int getInt(String key)
	{
		// An absent key gives 0, which cannot be told apart from a stored 0. Use the two-argument
		// overload with a sentinel when that matters.
		return sp.getInt(key, 0);
	}

	public int getInt(String key, int defaultValue)
	{
		return sp.getInt(key, defaultValue);
	}

	/**
	 * 获取long值
	 */
	public long getLong(String key)
	{
		// An absent key gives -1, unlike getInt's 0.
		return sp.getLong(key, -1);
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
