/*
 * Turns a drag distance into a scroll position by adding the distance divided by 2.5 to the start
 * coordinate: start 100 with distance 50 gives 120.
 */
package com.miravex.choosecar.lib.utils;

public class TouchTool
{
	private int startX;
	private int startY;

	public TouchTool(int startX, int startY, int width, int height)
	{
		this.startX = startX;
		this.startY = startY;
	}

	public int getScrollX(float distance)
	{
		return (int) (startX + distance / 2.5f);
	}

	public int getScrollY(float distance)
	{
		return (int) (startY + distance / 2.5f);
	}
}
