/*
 * Measures milliseconds elapsed since creation and logs them with a label through LogHelper.i, but
 * only when Constants.debug is set.
 */
package com.miravex.choosecar.lib.utils;

import com.miravex.choosecar.lib.data.Constants;

public class Used
{
	private long start;

	public static Used newInstance()
	{
		return new Used();
	}

	private Used()
	{
		start = System.currentTimeMillis();
	}

	public void print(Object obj, String str)
	{
		if (Constants.debug)
		{
			// Time is counted from construction, not from the last print, so repeated calls show
			// running totals.
			String info = str + "--" + "use:" + (System.currentTimeMillis() - start);
			LogHelper.i(obj, info);
		}
	}

}
