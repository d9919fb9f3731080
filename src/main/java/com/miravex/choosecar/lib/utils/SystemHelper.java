/*
 * Device and environment queries: network state through ConnectivityManager from AppConfig's
 * application, dp/px conversion, size formatting, folder size and free external storage, screen
 * width, a URL-encoded user info string, and calendar values. Each method is static and keeps no
 * state between calls. The storage methods chain: sdCardHaveSpace compares
 * getSDCardAvailableSpace's KiB result against a 3 MiB threshold.
 */
package com.miravex.choosecar.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewConfiguration;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.deviceid.DeviceIdHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 系统方面辅助类
 * 
 */
public class SystemHelper
{
	/**
	 * 测试网络
	 */
	public static boolean CheckNetState()
	{
		// False when no network is active or the active one reports unavailable; isAvailable is
		// tested, not isConnected.
		ConnectivityManager mConnectivityManager = (ConnectivityManager) AppConfig.getApplication().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo == null || !mNetworkInfo.isAvailable())
		{
			return false;
		} else
		{
			return true;
		}
	}

	/**
	 * 格式化文件大小
	 * 
	 * @param size
	 *            入口参数为byte为单位的
	 */
	public static String FormetFileSize(long size)
	{
		// The thresholds are 1 KiB, 1 MiB and 1 GiB. Bytes print as a whole number and larger
		// units with two decimals, so 1536 gives "1.50K". The decimal separator follows the
		// default locale.
		DecimalFormat df = new DecimalFormat("#.00");
		DecimalFormat dfInt = new DecimalFormat("#");
		String fileSizeString = "";
		if (size < 1024)
		{
			fileSizeString = dfInt.format((double) size) + "B";
		} else if (size < 1048576)
		{
			fileSizeString = df.format((double) size / 1024) + "K";
		} else if (size < 1073741824)
		{
			fileSizeString = df.format((double) size / 1048576) + "M";
		} else
		{
			fileSizeString = df.format((double) size / 1073741824) + "G";
		}
		return fileSizeString;
	}

	public static NetworkInfo GetNetworkInfo()
	{
		// Returns null when no network is active, so callers must check before use.
		return ((ConnectivityManager) AppConfig.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
	}

	/**
	 * 把view转换为Bitmap
	 */
	public static Bitmap convertViewToBitmap(View view)
	{
		// Returns the view's own drawing cache rather than a copy.
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();
		return bitmap;
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)，适配屏幕
	 */
	public static int dip2px(Context context, float dpValue)
	{
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values to the nearest pixel: 3dp at density
		// 1.5 gives 4.5+0.5, so 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 返回当前时间字符串
	 */
	public static String getCurrentTimeYMD()
	{
		// Uses the default time zone and locale.
		return new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
	}

	/**
	 * 获取距年底还剩下多少月
	 */
	public static int getEffectiveMonth()
	{
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so January gives 12, December gives 1, and the current
		// month is counted.
		return 12 - calendar.get(Calendar.MONTH);
	}

	/**
	 * 取得文件夹大小
	 */
	public static long getFileSize(File directory)
	{
		long size = 0;
		// listFiles returns null for a non-directory or an unreadable folder, and the loop then
		// throws, so directory must be a readable folder. Subfolders are summed recursively.
		File[] fl = directory.listFiles();
		for (int i = 0; i < fl.length; i++)
		{

			if (fl[i].isDirectory())
			{
				size = size + getFileSize(fl[i]);

			} else
			{

				size = size + fl[i].length();

			}

		}

		return size;

	}

	/**
	 * 取得IMEI
	 */
	public static String getIMEI()
	{
		return DeviceIdHelper.getDeviceId();
	}

	/**
	 * 获取手机连接方式
	 */
	public static String getNetWorkName(int type)
	{
		// Types missing from the switch return the empty string; NETWORK_TYPE_UNKNOWN itself gets
		// a name.
		String typename = "";
		switch (type)
		{
			case TelephonyManager.NETWORK_TYPE_UNKNOWN:
				typename = "NETWORK_TYPE_UNKNOWN";
				break;
			case TelephonyManager.NETWORK_TYPE_GPRS:
				typename = "NETWORK_TYPE_GPRS";
				break;
			case TelephonyManager.NETWORK_TYPE_EDGE:
				typename = "NETWORK_TYPE_EDGE";
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				typename = "NETWORK_TYPE_UMTS";
				break;
			case TelephonyManager.NETWORK_TYPE_CDMA:
				typename = "NETWORK_TYPE_CDMA";
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				typename = "NETWORK_TYPE_EVDO_0";
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				typename = "NETWORK_TYPE_EVDO_A";
				break;
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				typename = "NETWORK_TYPE_1xRTT";
				break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				typename = "NETWORK_TYPE_HSDPA";
				break;
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				typename = "NETWORK_TYPE_HSUPA";
				break;
			case TelephonyManager.NETWORK_TYPE_HSPA:
				typename = "NETWORK_TYPE_HSPA";
				break;
			case TelephonyManager.NETWORK_TYPE_IDEN:
				typename = "NETWORK_TYPE_IDEN";
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				typename = "NETWORK_TYPE_EVDO_B";
				break;
		}

		return typename;
	}

	/**
	 * 获得SD可用容量(KB)
	 */
	public static long getSDCardAvailableSpace()

	{
		// The result is in KiB: block size times available blocks, divided by 1024. It stays 0
		// when external storage is not mounted.
		long sdcardLeave = 0;
		// 判断SDCard是否存在
		boolean sdCardExist = android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist)
		{
			File pathFile = android.os.Environment.getExternalStorageDirectory();
			android.os.StatFs statfs = new android.os.StatFs(pathFile.getPath());
			// 获取SDCard上每个block的SIZE
			long nBlocSize = statfs.getBlockSize();
			// 获取可供程序使用的Block的数量
			long nAvailaBlock = statfs.getAvailableBlocks();
			sdcardLeave = nBlocSize * nAvailaBlock / 1024;
		}
		return sdcardLeave;
	}

	/**
	 * 获取Touch最小距离
	 */
	public static int getScaledTouchSlop(Context context)
	{
		// Touch slop in pixels, already scaled for the display density.
		return ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * 获取屏幕宽度
	 */
	public static int getScreenWidth(Activity mActivity)
	{
		DisplayMetrics metric = new DisplayMetrics();
		// Width in pixels of the default display's current metrics, which can change with
		// rotation.
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.widthPixels;

	}

	/**
	 * 获取TelephoneManager
	 */
	public static TelephonyManager getTelephonyManager()
	{
		TelephonyManager telephonyManager = (TelephonyManager) AppConfig.getApplication().getSystemService(
				Context.TELEPHONY_SERVICE);
		return telephonyManager;
	}

	/**
	 * 获取用户信息<br>
	 * 各字段以分隔符连接后进行URL编码，最后一项留空
	 */
	public static String getUserInfo()
	{
		// Fields are joined by U+32A3: the number 2 twice, a fixed string, the device id, the OS
		// release, then an empty last field, so the text ends with a separator. If encoding
		// failed, the empty result would be returned.
		StringBuilder stroutput = new StringBuilder();
		int empty = 2;
		stroutput.append(empty);
		stroutput.append("\u32a3");
		stroutput.append(empty);
		stroutput.append("\u32a3");
		stroutput.append("3.7.5");
		stroutput.append("\u32a3");
		stroutput.append(getIMEI());
		stroutput.append("\u32a3");
		stroutput.append(android.os.Build.VERSION.RELEASE);
		stroutput.append("\u32a3");
		stroutput.append("");

		String result = "";
		try
		{
			result = java.net.URLEncoder.encode(stroutput.toString(), "utf-8");
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * true为2G3G，false不为2G3G
	 */
	public static boolean is2G3G(Context context)
	{

		// No active network gives false, and any mobile-type network gives true whatever its
		// subtype. Any other type gives true only for the EDGE, GPRS or CDMA subtypes.
		boolean result = false;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();

		if (activeNetInfo == null)
			return result;
		else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE)
			return true;
		else if (activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE
				|| activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS
				|| activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA)
			return true;

		return result;
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue)
	{
		final float scale = context.getResources().getDisplayMetrics().density;
		// Inverse of dip2px with the same rounding: 15px at density 1.5 gives 10.0+0.5, so 10.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * SDCard是否有大于3M空间
	 */
	public static boolean sdCardHaveSpace()
	{
		// 3 * 1024 KiB is 3 MiB, in the same unit as getSDCardAvailableSpace; exactly 3 MiB
		// returns false.
		if (getSDCardAvailableSpace() > 3 * 1024)
		{
			return true;
		}

		return false;
	}

}
