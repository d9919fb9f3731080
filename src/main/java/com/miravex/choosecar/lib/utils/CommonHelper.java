/*
 * Converts 1/0 flags into booleans, recognises the four municipality ids by city or province code,
 * and places a phone call.
 */
package com.miravex.choosecar.lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 常用帮助类 
 * 
 */
public class CommonHelper
{

	public static boolean getIs24Phone(int usefreetime)
	{
		// Only exactly 1 gives true; 0, 2 or negative values all give false.
		return usefreetime == 1 ? true : false;
	}

	public static boolean getIsAuthPhone(int isauthphoneprice)
	{
		return isauthphoneprice == 1 ? true : false;
	}

	public static boolean getIsMunicipalitiesByCityId(int cityid)
	{
		switch (cityid)
		{
			// Municipality city ids end in 0100 and province ids in 0000, so both switches list
			// the same four prefixes.
			case 110100:
			case 120100:
			case 310100:
			case 500100:
				return true;
		}

		return false;
	}

	public static boolean getIsMunicipalitiesByProvinceId(int provinceid)
	{
		switch (provinceid)
		{
			case 110000:
			case 120000:
			case 310000:
			case 500000:
				return true;
		}

		return false;
	}

	public static void makeCall(Activity activity, String phoneNum)
	{
		String uri = "tel://" + phoneNum;
		try {
			// ACTION_CALL dials directly instead of opening the dialer. Any exception from
			// startActivity, such as a SecurityException without call permission, is printed and
			// swallowed.
			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); 
			intent.setData(Uri.parse(uri));
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
