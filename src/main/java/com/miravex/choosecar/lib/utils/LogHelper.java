/*
 * Debug-only logging at three levels. For each level, the overload taking a class tags by simple
 * name, the one taking any object tags by its runtime class, and both funnel into the string-tag
 * version, which is the only one that checks the flag.
 */
package com.miravex.choosecar.lib.utils;

import android.util.Log;

import com.miravex.choosecar.lib.data.Constants;

/**
 * 错误和Log输出
 */
public class LogHelper
{
	/**
	 * Copied once when the class loads, so later changes to Constants.debug are not seen here.
	 */
	private static boolean debug = Constants.debug;

	public static void e(Class<? extends Object> cls, Object obj)
	{
		e(cls.getSimpleName(), obj);
	}

	public static void e(Object object, Object obj)
	{
		e(object.getClass(), obj);
	}

	/**
	 * 输出异常
	 */
	public static void e(String tag, Object obj)
	{
		if (debug)
		{
			// obj must be non-null while debug is on, because toString is called on it.
			Log.e(tag, obj.toString());
		}
	}

	public static void i(Class<? extends Object> cls, Object obj)
	{
		i(cls.getSimpleName(), obj);
	}

	public static void i(Object object, Object obj)
	{
		i(object.getClass(), obj);
	}

	/**
	 * 输出Debug信息
	 */
	public static void i(String tag, Object obj)
	{
		if (debug)
		{
			Log.i(tag, obj.toString());
		}
	}

	public static void s(Class<? extends Object> cls, Object obj)
	{
		s(cls.getSimpleName(), obj);
	}

	public static void s(Object object, Object obj)
	{
		s(object.getClass(), obj);
	}

	public static void s(String tag, Object obj)
	{
		if (debug)
		{
			// Goes to standard output, with a tab between tag and text, instead of
			// android.util.Log.
			System.out.println(tag + "\t" + obj.toString());
		}
	}
}
