/*
 * Collects fixed view ids for finding views in the web, dialog and rich media layouts. Each id is
 * a literal integer that stays valid only while the packaged layouts keep it.
 */
package cn.callalin.android.core;

/**
 * ID资源定义
 * 
 */
public final class IdRes {

	// webview
	public static final int webview = 0x7f070031;
	/**
	 * These toolbar ids, together with webview_progress, btn_refresh and btn_share below, fill the
	 * range 0x7f07034a to 0x7f07034f.
	 */
	public static final int html_tool_bar = 0x7f07034b;
	public static final int html_refresh_btn = 0x7f07034e;
	public static final int html_small_back_btn = 0x7f07034f;
	public static final int content = 0x7f07011e;
	public static final int title = 0x7f070068;
	public static final int gift_webview = 0x7f070101;
	public static final int cancel = 0x7f0704df;
	public static final int ok = 0x7f0704de;
	public static final int top_title = 0x7f070265;
	public static final int fuckshit = 0x7f070266;
	public static final int top_btn = 0x7f070267;
 	public static final int btn_close = 0x7f0700f6;
	
	public static final int btn_left = 0x7f070041;
	public static final int btn_right = 0x7f070042;
	public static final int btn_share = 0x7f07034d;
	public static final int btn_refresh = 0x7f07034c;
	public static final int btn_detail = 0x7f0705e1;
	public static final int webview_progress = 0x7f07034a;
	public static final int top_back = 0x7f070039;
	public static final int call_phone_main = 0x7f0701dc;
	public static final int daijia_dialog_btn1 = 0x7f070331;
	public static final int daijia_dialog_driver = 0x7f070332;
	public static final int daijia_dialog_tv = 0x7f070333;
	
	/**
	 * These four ids form the block 0x7f070346 to 0x7f070349, from panel_top up to web_view_up.
	 */
	public static final int web_main = 0x7f070347;
	public static final int web_view_up = 0x7f070349;
	public static final int panel_top = 0x7f070346;
	public static final int web_view_bottom = 0x7f070348;

	// rich media
	public static final int top_image = 0x7f0705e2;
	public static final int bottom_image = 0x7f0705e3;
	public static final int bottom_btn = 0x7f0704dd;
	public static final int title_content = 0x7f0704dc;
	
	/**
	 * Each panel id comes just before its child views in value, for example panel_official
	 * 0x7f07068b ahead of image_official_icon 0x7f07068c.
	 */
	public static final int panel_360_party = 0x7f070687;
	public static final int text_360_party_main = 0x7f070689;
	public static final int text_360_party_sub = 0x7f07068a;
	public static final int image_360_party_icon = 0x7f070688;
	
	public static final int panel_official = 0x7f07068b;
	public static final int image_official_icon = 0x7f07068c;
	
}
