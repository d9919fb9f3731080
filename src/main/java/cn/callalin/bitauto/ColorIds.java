/*
 * Holds named int constants that the Javadoc labels as colors for the app's screens and its view
 * pager indicators, so other code can name a color instead of writing a raw number. Every field is
 * public static final with a literal initializer, so the Java compiler copies each value into the
 * code that reads it. Changing a number here does not reach callers that are already compiled
 * until they are rebuilt too. All values are distinct, so looking up a name by its value gives one
 * answer, but the numeric order does not follow the declaration order.
 */
package cn.callalin.bitauto;

/**
 * Declared final, so it cannot be subclassed; it has no instance state, and callers read its
 * fields statically, for example ColorIds.bitauto_main_color.
 */
public final class ColorIds {
	/**
	 * action_bar颜色
	 */
	public static final int bitauto_action_bar_color = 2131296275;
	/**
	 * 黑色
	 */
	public static final int bitauto_black = 2131296276;
	/**
	 * 蓝色
	 */
	public static final int bitauto_blue = 2131296277;
	/**
	 * 底部背景颜色
	 */
	public static final int bitauto_bottom_bg_color = 2131296278;
	/**
	 * 对比按钮主文字颜色
	 */
	public static final int bitauto_btn_duibi_text_main_color = 2131296279;
	/**
	 * 品牌故事按钮右侧颜色
	 */
	public static final int bitauto_btn_pinpaigushi_right = 2131296280;
	/**
	 * 品牌故事按钮右侧按下颜色
	 */
	public static final int bitauto_btn_pinpaigushi_right_down = 2131296281;
	/**
	 * cxk 封面分割线
	 */
	public static final int bitauto_cxk_cover_divider = 2131296282;
	/**
	 * cxk 车型总数分割线
	 */
	public static final int bitauto_cxk_cx_zong_shu_divider = 2131296283;
	/**
	 * cxk 索引列表目录背景颜色
	 */
	public static final int bitauto_cxk_index_list_catalog_bg_color = 2131296284;
	/**
	 * cxk 索引列表目录文字颜色
	 */
	public static final int bitauto_cxk_index_list_catalog_text_color = 2131296285;
	/**
	 * 深蓝色
	 */
	public static final int bitauto_dark_blue = 2131296286;
	/**
	 * 深蓝色
	 */
	public static final int bitauto_dark_blue_2 = 2131296287;
	/**
	 * bitauto默认分割线颜色
	 */
	public static final int bitauto_default_divider = 2131296288;
	/**
	 * 灰色
	 */
	public static final int bitauto_gray = 2131296289;
	/**
	 * 灰色
	 */
	public static final int bitauto_gray_2 = 2131296290;
	/**
	 * 绿色
	 */
	public static final int bitauto_green = 2131296291;
	/**
	 * 文字颜色
	 */
	public static final int bitauto_kbbg_text_color = 2131296292;
	/**
	 * 浅蓝色
	 */
	public static final int bitauto_light_blue = 2131296293;
	/**
	 * 浅灰色
	 */
	public static final int bitauto_light_gray = 2131296294;
	/**
	 * 浅灰色
	 */
	public static final int bitauto_light_gray2 = 2131296295;
	/**
	 * 浅灰色
	 */
	public static final int bitauto_light_gray_2 = 2131296296;
	/**
	 * 浅灰色文字颜色
	 */
	public static final int bitauto_light_gray_text_color = 2131296297;
	/**
	 * 浅紫色
	 */
	public static final int bitauto_light_purple = 2131296298;
	/**
	 * 列表项的背景色
	 */
	public static final int bitauto_list_item_bg = 2131296299;
	/**
	 * 列表项按下时的背景色
	 */
	public static final int bitauto_list_item_bg_pressed = 2131296300;
	/**
	 * 主背景色
	 */
	public static final int bitauto_main_bg_color = 2131296301;
	/**
	 * 主背景色
	 */
	public static final int bitauto_main_bg_color2 = 2131296302;
	/**
	 * 主背景色
	 */
	public static final int bitauto_main_bg_color3 = 2131296303;
	/**
	 * 主边框颜色
	 */
	public static final int bitauto_main_border_color = 2131296304;
	/**
	 * 主色值
	 */
	public static final int bitauto_main_color = 2131296305;
	/**
	 * 显眼的文字颜色
	 */
	public static final int bitauto_main_prominent_text_color = 2131296306;
	/**
	 * tab_menu 字色
	 */
	public static final int bitauto_main_tab_menu_text = 2131296307;
	/**
	 * tab_menu 字色 选中时
	 */
	public static final int bitauto_main_tab_menu_text_s = 2131296308;
	/**
	 * 橙色
	 */
	public static final int bitauto_orange = 2131296309;
	/**
	 * 橙色
	 */
	public static final int bitauto_orange2 = 2131296310;
	/**
	 * 透明黑
	 */
	public static final int bitauto_transparent_black = 2131296311;
	/**
	 * 灰色
	 */
	public static final int mc_gray = 2131296398;
	/**
	 * 透明
	 */
	public static final int transparent = 2131296456;
	/**
	 * 拨号按钮文字颜色
	 */
	public static final int bitauto_btn_dial_text_selector = 2131296480;
	/**
	 * 下拉按钮图文颜色
	 */
	public static final int bitauto_btn_down_img_text_color = 2131296481;
	/**
	 * action bar 项文字颜色
	 */
	public static final int bitauto_action_bar_item_text_color_selector = 2131296479;
	/**
	 * 账户性别颜色
	 */
	public static final int color_account_gender = 2131296490;
	/**
	 * 话题背景色
	 */
	public static final int topic_bg = 2131296450;
	// --------------------------------------------------
	// viewpager indicator
	public static final int vpi__background_holo_dark = 2131296463;
	/**
	 * Each holo variant in this block comes as a dark and light pair whose values differ by
	 * exactly one, with the dark value first: 2131296463 and 2131296464 here, and likewise through
	 * the inverse foreground pair.
	 */
	public static final int vpi__background_holo_light = 2131296464;
	public static final int vpi__bright_foreground_disabled_holo_dark = 2131296465;
	public static final int vpi__bright_foreground_disabled_holo_light = 2131296466;
	public static final int vpi__bright_foreground_holo_dark = 2131296467;
	public static final int vpi__bright_foreground_holo_light = 2131296468;
	public static final int vpi__bright_foreground_inverse_holo_dark = 2131296469;
	public static final int vpi__bright_foreground_inverse_holo_light = 2131296470;
	/**
	 * The two theme values sit well above the holo block, at 2131296505 and 2131296506, so a range
	 * check from 2131296463 to 2131296470 would not include them.
	 */
	public static final int vpi__dark_theme = 2131296505;
	public static final int vpi__light_theme = 2131296506;
	// --------------------------------------------------
	public static final int default_circle_indicator_fill_color = 2131296342;
	/**
	 * The circle indicator defaults for fill, page and stroke take three consecutive values, and
	 * that run carries on without a gap through the line, title and underline defaults, from
	 * 2131296342 to 2131296350.
	 */
	public static final int default_circle_indicator_page_color = 2131296343;
	public static final int default_circle_indicator_stroke_color = 2131296344;
	/**
	 * The line indicator has both a selected and an unselected color, next to each other at
	 * 2131296345 and 2131296346.
	 */
	public static final int default_line_indicator_selected_color = 2131296345;
	public static final int default_line_indicator_unselected_color = 2131296346;
	/**
	 * Footer, selected and text colors for the title indicator follow the line indicator pair and
	 * sit in consecutive order.
	 */
	public static final int default_title_indicator_footer_color = 2131296347;
	public static final int default_title_indicator_selected_color = 2131296348;
	public static final int default_title_indicator_text_color = 2131296349;
	/**
	 * The underline indicator has only a selected color here, with no unselected counterpart like
	 * the line indicator's, and its value closes the run at 2131296350.
	 */
	public static final int default_underline_indicator_selected_color = 2131296350;
	// ----------------------------------------------------------
	// tabindicator
	public static final int tab_button_indicator_text_color = 2131296503;
}
