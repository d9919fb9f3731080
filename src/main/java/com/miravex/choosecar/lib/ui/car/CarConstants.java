/*
 * Shared car-catalogue constants: sale-state codes (1 on sale, 3 stopped, with its label),
 * negative flags marking special series lists, and two series article type IDs.
 */
package com.miravex.choosecar.lib.ui.car;

/**
 * 车型库常量类
 *
 */
public class CarConstants {
	
	public static final int ONSELL=1;// 在售
	public static final int STOPSELL=3;// 停售
	public static final String STOPSELLSTR = "停售";
	
	/**
	 * 热销
	 */
	public static final int HOT_SELL_FLAG = -20;
	/**
	 * 收藏车系
	 */
	public static final int STORE_SERIES_FLAG = -10;
	/**
	 * 最近浏览
	 */
	public static final int VIEW_SERIES_FLAG = -30;
	
	public static final int ALL_BRAND = -40;
	
	public static final int SERIES_REVIEW_TYPEID=10002;// 车系评测
	public static final int SERIES_MARKET_TYPEID=10003;// 车系行情
}
