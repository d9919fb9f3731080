/*
 * Formats a number of seconds as mm:ss, or hh:mm:ss once it reaches an hour, and formats
 * timestamps as yyyy-MM-dd through one shared pattern.
 */
package com.miravex.choosecar.lib.utils;

import java.text.SimpleDateFormat;

public class TimeHelper
{
	private static SimpleDateFormat yyyyMMddFormater;

	static
	{
		yyyyMMddFormater = new SimpleDateFormat("yyyy-MM-dd");
	}

	/**
	 * 时间输出
	 * 
	 * @return 如果含有小时，就输出00:00:00，如果不含小时，输出00:00
	 */
	public static String timeLength(int i)
	{
		// For example, 3725 gives h=1 and leaves 125, then f=2 and m=5, so "01:02:05"; 125 alone
		// gives "02:05".
		int h = 0;
		int f = 0;
		int m = 0;
		if (i >= 3600)
		{
			h = i / 3600;
			i -= h * 3600;
		}
		if (i >= 60 && i < 3600)
		{
			f = i / 60;
			i -= f * 60;
		}
		if (i < 60)
		{
			m = i;
		}

		StringBuilder sbBuffer = new StringBuilder();
		if (h != 0)
			sbBuffer.append(String.format("%02d", h) + ":");
		sbBuffer.append(String.format("%02d", f) + ":");
		sbBuffer.append(String.format("%02d", m));

		return sbBuffer.toString();
	}

	public static String toDayFormat(long time)
	{
		// Clones the shared formatter on each call, because SimpleDateFormat keeps mutable state
		// and is not thread-safe.
		return ((SimpleDateFormat) yyyyMMddFormater.clone()).format(time);
	}

}
