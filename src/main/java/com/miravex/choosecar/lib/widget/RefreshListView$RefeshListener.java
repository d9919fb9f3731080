package com.miravex.choosecar.lib.widget;

/**
 * Both callbacks receive the 1-based page number to load.
 */
public abstract interface RefreshListView$RefeshListener
{
	public abstract void onLoadMore(int i);
	
	public abstract void onRefresh(int i); 
}
