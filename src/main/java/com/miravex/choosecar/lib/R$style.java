package com.miravex.choosecar.lib;

/**
 * Each constant names a style or theme, applied through setTheme, dialog constructors or view
 * attributes; the value must come from the same resource build as the app.
 */
public final class R$style {
	public static final int AppTheme = 2131558402;
	public static final int MyCheckBox = 2131558416;
	public static final int NotificationContent = 2131558418;
	public static final int NotificationTitle = 2131558420;
	public static final int confirmDialogStyle = 2131558446;
	/**
	 * dialog and the other dialog styles are referenced by id when creating dialogs, so a wrong
	 * style constant only shows up as a visual or inflation error at run time.
	 */
	public static final int dialog = 2131558447;
	public static final int full_screen_dialog = 2131558449;
	public static final int listview_style = 2131558450;
	public static final int loaction_text_big = 2131558451;
	public static final int nav_back_white1_style = 2131558458;
	public static final int nav_back_white_style = 2131558459;
	public static final int nav_bt_share_style = 2131558460;
	public static final int nav_orange_layout_style = 2131558461;
	public static final int nav_transparent_layout_style = 2131558462;
	public static final int nav_tvtext_style = 2131558463;
	public static final int nav_tvtitle_style = 2131558464;
	public static final int noticeDialogStyle = 2131558465;
	public static final int phone_24_style = 2131558466;
	public static final int pop_leftshow_righthide_style = 2131558468;
	public static final int pop_show_hide_style = 2131558469;
	public static final int pop_topin_topout_style = 2131558470;
	public static final int pop_topshow_bottomhide_style = 2131558471;
	public static final int popup_menu_style = 2131558472;
	public static final int pricecalculatortext = 2131558475;
	public static final int set_text_black = 2131558477;
	public static final int set_text_gray = 2131558478;
	public static final int set_text_white = 2131558479;
	/**
	 * The tag_style variants are independent styles; the colour suffix is part of the name only,
	 * and code cannot derive one variant from another's value.
	 */
	public static final int tag_style = 2131558484;
	public static final int tag_style_green = 2131558485;
	public static final int tag_style_red = 2131558486;
	public static final int tag_style_yellow = 2131558487;
	public static final int tvback_style = 2131558489;
}
