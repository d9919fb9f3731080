/*
 * Holds fixed drawable resource ids as public integer constants, so callers can pass a drawable id
 * without referring to a generated resource class. Each value is a literal. It stays correct only
 * while the packaged resources keep these exact ids, so adding, removing or renaming a drawable
 * can leave a constant pointing at the wrong image.
 */
package cn.callalin.android.core;

/**
 * drawable资源id
 * 
 */
public final class DrawableRes {
	/**
	 * The values are not in declaration order, so a new constant cannot be worked out from its
	 * neighbour and must be taken from the built resources.
	 */
	public static final int list_background  = 0x7f0206cf;
	public static final int update_dialog_title_bg = 0x7f02066d;
	public static final int update_dialog_bg  = 0x7f02066c;
	public static final int bg_tool_bar  = 0x7f020046;
	public static final int topbar_bg  = 0x7f020658;

	public static final int app_icon  = 0x7f02000c;
	public static final int ic_launcher  = 0x7f02021d;
	public static final int progress_horizontal  = 0x7f0204f4;
	/**
	 * The _s and _n entries come in pairs with adjacent ids, here 0x7f020128 and 0x7f020127, so
	 * keep both in step when either resource changes.
	 */
	public static final int cancle_btn_s  = 0x7f020128;
	public static final int cancle_btn_n  = 0x7f020127;
	public static final int dialog_green_btn  = 0x7f020167;
	public static final int transparent  = 0x7f020660;
	public static final int green_btn_s  = 0x7f0201c2;
	public static final int green_btn_n  = 0x7f0201c1;
	/**
	 * These entries sit in a separate, higher id range, 0x7f0206c4 to 0x7f0206e0, together with
	 * list_background and the two entries after radio_select.
	 */
	public static final int ltgray  = 0x7f0206d0;
	public static final int ltyellow  = 0x7f0206d1;
	public static final int unfinish  = 0x7f0206dd;
	public static final int finish  = 0x7f0206cc;
	public static final int wrong  = 0x7f0206e0;
	public static final int black  = 0x7f0206c4;
	public static final int radio_select  = 0x7f0206d4;

	public static final int transparent_background  = 0x7f0206dc;
	public static final int widget_edit_block_bg_normal  = 0x7f0206df;

	/**
	 * top_back_btn is followed by its _n and _s pair at the next two ids, 0x7f020654 and
	 * 0x7f020655.
	 */
	public static final int top_back_btn  = 0x7f020653;
	public static final int top_back_n  = 0x7f020654;
	public static final int top_back_s  = 0x7f020655;

	public static final int qihu_logo = 0x7f020504;

	// 浏览器工具条
	public static final int btn_html_n = 0x7f0200f6;
	/**
	 * Each _n id here is directly followed by its _s partner, for example btn_html_n 0x7f0200f6
	 * and then btn_html_s 0x7f0200f7.
	 */
	public static final int btn_html_s = 0x7f0200f7;
	public static final int html_small_back_btn = 0x7f0201f6;
	public static final int webview_bottom_btn_share_n = 0x7f0206a8;
	public static final int webview_bottom_btn_share_s = 0x7f0206a9;

	// 富媒体模板图片
	public static final int template_1_bg = 0x7f02062b;
	/**
	 * The template drawables form one consecutive block in declaration order, from 0x7f02062b for
	 * template_1_bg to 0x7f020648 for template_close. The templates do not all have the same
	 * parts: 4, 5 and 7 add text, 5 adds its own close and 7 adds kuang. Code that builds a
	 * template must not assume every index has every part.
	 */
	public static final int template_1_detail = 0x7f02062c;
	public static final int template_1_image = 0x7f02062d;
	public static final int template_2_bg = 0x7f02062e;
	public static final int template_2_detail = 0x7f02062f;
	public static final int template_2_image = 0x7f020630;
	public static final int template_3_bg = 0x7f020631;
	public static final int template_3_detail = 0x7f020632;
	public static final int template_3_image = 0x7f020633;
	public static final int template_4_bg = 0x7f020634;
	public static final int template_4_detail = 0x7f020635;
	public static final int template_4_image = 0x7f020636;
	public static final int template_4_text = 0x7f020637;
	public static final int template_5_bg = 0x7f020638;
	public static final int template_5_close = 0x7f020639;
	public static final int template_5_detail = 0x7f02063a;
	public static final int template_5_image = 0x7f02063b;
	public static final int template_5_text = 0x7f02063c;
	public static final int template_6_bg = 0x7f02063d;
	public static final int template_6_detail = 0x7f02063e;
	public static final int template_6_image = 0x7f02063f;
	public static final int template_7_bg = 0x7f020640;
	public static final int template_7_detail = 0x7f020641;
	public static final int template_7_image = 0x7f020642;
	public static final int template_7_kuang = 0x7f020643;
	public static final int template_7_text = 0x7f020644;
	public static final int template_8_bg = 0x7f020645;
	public static final int template_8_detail = 0x7f020646;
	public static final int template_8_image = 0x7f020647;
	public static final int template_close = 0x7f020648;

	public static final int icon_share_new = 0x7f0202c0;
 	/**
 	 * The _1 variants of the left and right entries are separate resources with their own ids, not
 	 * aliases of the plain ones.
 	 */
 	public static final int white_btn = 0x7f0206b2;
 	public static final int web_bottom_btn_bg_left = 0x7f020697;
 	public static final int web_bottom_btn_bg_left_1 = 0x7f020698;
 	public static final int web_bottom_btn_bg_refresh = 0x7f020699;
 	public static final int web_bottom_btn_bg_right = 0x7f02069a;
 	public static final int web_bottom_btn_bg_right_1 = 0x7f02069b;
 	public static final int web_bottom_btn_bg_share = 0x7f02069c;
 	public static final int web_bottom_btn_bg_stop = 0x7f02069d;
 	public static final int web_bottom_btn_bg_close = 0x7f020696;
 	public static final int webview_bottom_btn_close_n = 0x7f02069e;
 	public static final int webview_bottom_btn_close_s = 0x7f02069f;
 	public static final int webview_bottom_btn_left_n = 0x7f0206a0;
 	public static final int webview_bottom_btn_left_n_1 = 0x7f0206a1;
 	public static final int webview_bottom_btn_left_s = 0x7f0206a2;
 	public static final int webview_bottom_btn_refresh_n = 0x7f0206a3;
 	public static final int webview_bottom_btn_refresh_s = 0x7f0206a4;
 	public static final int webview_bottom_btn_right_n = 0x7f0206a5;
 	public static final int webview_bottom_btn_right_n_1 = 0x7f0206a6;
 	public static final int webview_bottom_btn_right_s = 0x7f0206a7;
 	public static final int webview_bottom_btn_stop_n = 0x7f0206aa;
 	public static final int webview_bottom_btn_stop_s = 0x7f0206ab;
	public static final int webview_btn_refresh_bg = 0x7f0206ac;
	public static final int webview_tool_bar_bg = 0x7f0206ad;

	
}
