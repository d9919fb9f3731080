/*
 * String helpers: comma grouping of digits, Chinese detection, lenient number parsing that falls
 * back to a caller's default, decimal rounding, phone and name checks, list membership tests, and
 * comma join and split. listToString and toList act as near inverses, except that toList drops
 * empty items.
 */
package com.miravex.choosecar.lib.utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串辅助类
 * 
 */
public class StringHelper
{
	/**
	 * 数字加上,
	 */
	public static String addComma(String str)
	{
		// Reversing lets groups of three be cut from the left, so the short leftover group lands
		// at the front once reversed back. For example, "1234567" becomes "7654321", then
		// "765,432,1", then "1,234,567".
		StringBuilder sb = new StringBuilder(str);
		str = sb.reverse().toString();
		String rs = "";
		for (int i = 0; i < str.length(); i++)
		{
			if (i * 3 + 3 > str.length())
			{
				rs += str.substring(i * 3, str.length());
				break;
			} else
				rs += str.substring(i * 3, i * 3 + 3) + ",";
		}
		// Needed when the length is a multiple of three: "123456" builds "654,321," with an empty
		// final group.
		if (rs.endsWith(","))
		{
			rs = rs.substring(0, rs.length() - 1);
		}
		sb = new StringBuilder(rs);
		return sb.reverse().toString();
	}

	/**
	 * 判断字符串中是否含有中文
	 */
	 public static boolean checkChinese(String intext) {
		 // Re-encodes with the platform default charset, then find() succeeds on the first
		 // character between U+4E00 and U+9FA5.
		 String text  = new String( intext.getBytes());    
		 String regex="[\u4e00-\u9fa5]+";
	     Pattern pat=Pattern.compile(regex);
		 Matcher m=pat.matcher(text);    
		 return m.find();
	 }
	/**
	 * 判断字符串是否在List中
	 */
	private static boolean contents(List<String> list, String str)
	{
		return list.contains(str);
	}

	public static double getDouble(String time, double defaultValue)
	{

		try
		{

			// Any failure, including null or empty input, silently returns defaultValue.
			return Double.parseDouble(time);

		} catch (Exception ex)
		{

		}

		return defaultValue;

	}

	public static float getFloat(String time, float defaultValue)
	{

		try
		{

			return Float.parseFloat(time);

		} catch (Exception ex)
		{

		}

		return defaultValue;

	}

	public static int getInt(String time, int defaultValue)
	{

		try
		{
			// Unlike the other parsers, a failure here prints its stack trace before returning the
			// default. A decimal such as "12.5" also fails.
			return Integer.parseInt(time);

		} catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return defaultValue;

	}

	public static boolean getIsPhone(String phoneNum)
	{
		if (phoneNum == null)
			return false;
		// matches() must cover the whole string: a 1, one character from the bracket class, then
		// nine digits. For example, 13812345678 matches but 12812345678 does not.
		return phoneNum.matches("^[1][3,4,5,6,7,8,9][0-9]{9}$");

	}

	public static long getLong(String time, long defaultValue)
	{

		try
		{

			return Long.parseLong(time);

		} catch (Exception ex)
		{

		}

		return defaultValue;

	}

	public static double getOnePointDouble(double baseValue)
	{
		// Formatting with Locale.US guarantees a dot that parseDouble accepts; for example, 2.36
		// gives 2.4.
		String fdouble = String.format(Locale.US, "%.1f", baseValue);
		return Double.parseDouble(fdouble);
	}

	public static int getTimeSpan(long timeStamp)
	{
		int timeSpan = 0;

		try
		{
			Date nowDate = new Date();
			Date oldDate = new Date(timeStamp);
			long oldTime = oldDate.getTime();
			long oldnow = nowDate.getTime();
			long endtime = oldnow - oldTime;

			// Whole days elapsed, truncated toward zero: 36 hours gives 1. A future timestamp
			// gives 0 or a negative count.
			timeSpan = (int) (endtime / (1000 * 60 * 60 * 24));
		} catch (Exception ex)
		{

		}

		return timeSpan;
	}

	public static double getTwoPointDouble(double baseValue)
	{
		String fdouble = String.format(Locale.US, "%.2f", baseValue);
		return Double.parseDouble(fdouble);
	}

	/**
	 * 列表为null时均可选，否则判断是否在列表中
	 */
	public static boolean isCanSelect(List<String> content, String des)
	{
		// A null list means no restriction, so every value is selectable.
		if (content == null)
		{
			return true;
		} else
		{
			return content.contains(des);
		}

	}

	/**
	 * 后者是否在前者的列表中
	 */
	public static boolean isCanSelect(List<String> content, String[] des)
	{
		// Null content allows anything. Otherwise at least one element of des must be in content,
		// and a null or empty des gives false.
		boolean iscanselect = true;
		if (content != null)
		{
			if (des != null)
			{
				iscanselect = false;
				for (String str : des)
				{
					if (contents(content, str))
					{
						iscanselect = true;
						break;
					}
				}
			} else
			{
				iscanselect = false;
			}
		} else
		{
			iscanselect = true;
		}

		return iscanselect;
	}

	public static boolean isCanSelect(int[] content, int des)
	{
		// Null content allows anything. An empty array gives false because the loop never finds a
		// match.
		boolean iscanselect = true;
		if (content != null)
		{
			iscanselect = false;

			for (int str : content)
			{
				if (str == des)
				{
					iscanselect = true;
					break;
				}

			}

		} else
		{
			iscanselect = true;
		}

		return iscanselect;
	}

	public static boolean isUserName(String userName)
	{
		boolean isuseable = true;
		// Valid lengths are 2 to 10 characters inclusive. userName must be non-null, because
		// length() is called on it.
		if ("".equals(userName) || userName.length() < 2 || userName.length() > 10)
		{
			isuseable = false;
		}

		return isuseable;
	}

	/**
	 * 判断非空字符串（若有数据一个为空，则返回false）
	 */
	public static boolean isValid(String... vs)
	{
		boolean result = false;

		// Returns false at the first null or whitespace-only value; calling with no arguments
		// gives true.
		for (String v : vs)
		{
			if (v == null || v.trim().equals(""))
				return result;
		}

		result = true;
		return result;
	}

	/**
	 * 用逗号连接列表成字符串
	 */
	public static String listToString(List<String> list)
	{
		// A null list gives the empty string. Commas go only between items: [a, b, c] gives
		// "a,b,c".
		if (list == null)
		{
			return "";
		}

		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < list.size(); i++)
		{
			if (i < list.size() - 1)
			{
				ids.append(list.get(i) + ",");
			} else
			{
				ids.append(list.get(i));
			}
		}
		return ids.toString();
	}

	/**
	 * 逗号分割转数据
	 */
	public static List<String> toList(String str)
	{
		List<String> baselist = new ArrayList<String>();
		if (str != null)
		{
			// split drops trailing empty parts and the check below drops inner ones, so "a,,b,"
			// gives [a, b]. A null string gives an empty list.
			String[] array = str.split(",");
			for (String s : array)
			{
				if (!"".equals(s))
				{
					baselist.add(s);
				}

			}
		}

		return baselist;
	}

}
