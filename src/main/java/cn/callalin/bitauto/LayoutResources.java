/*
 * Holds integer identifiers as public static final constants, one per named layout, so other code
 * can refer to a layout by name instead of by a raw number. Each value is a compile-time constant,
 * so the Java compiler copies it into every class that reads it, and editing a value here changes
 * nothing in already compiled callers until they are rebuilt too. All values share the upper bits
 * 0x7f03 and rise strictly from top to bottom, so no two names share an identifier.
 */
package cn.callalin.bitauto;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static and is read without an instance.
 */
public final class LayoutResources {

	/**
	 * Each field is a constant expression, so it may serve as a case label in a switch over layout
	 * identifiers. Because the values rise strictly, any mix of these labels stays free of
	 * duplicate-label compile errors.
	 */
	public static final int account_common_header = 0x7f030001;
	public static final int account_view_gender = 0x7f030002;
	public static final int account_view_gender_for_jiakao = 0x7f030003;
	/**
	 * The sequence skips a value here: 0x7f030005 minus 0x7f030003 is 2, so 0x7f030004 has no name
	 * in this class. Code must not assume the identifiers form a contiguous range it can walk by
	 * incrementing.
	 */
	public static final int activity_abs = 0x7f030005;
	public static final int activity_account_info = 0x7f030006;
	public static final int activity_account_login = 0x7f030007;
	/**
	 * Another jump: going from 0x7f030007 to 0x7f03000a leaves 0x7f030008 and 0x7f030009 unnamed,
	 * and the next step, to 0x7f03001b, is larger still.
	 */
	public static final int activity_bind_phone = 0x7f03000a;
	public static final int activity_restore_password = 0x7f03001b;
	public static final int activity_select_login = 0x7f030022;
	public static final int bind_phone_step1 = 0x7f03002f;
	public static final int bind_phone_step2 = 0x7f030030;
	/**
	 * From here through the search result footer the values run without gaps, from 0x7f030031 to
	 * 0x7f03006f: 0x6f minus 0x31 is 62, giving 63 values for the 63 names in listed order.
	 */
	public static final int bitauto_action_bar_car_type = 0x7f030031;
	public static final int bitauto_action_bar_get_real_price = 0x7f030032;
	public static final int bitauto_action_bar_get_real_price_dial = 0x7f030033;
	public static final int bitauto_action_bar_l = 0x7f030034;
	public static final int bitauto_action_bar_m = 0x7f030035;
	public static final int bitauto_activity_brand = 0x7f030036;
	public static final int bitauto_activity_buy_car_guide = 0x7f030037;
	public static final int bitauto_activity_car_serial = 0x7f030038;
	public static final int bitauto_activity_car_serial_2 = 0x7f030039;
	public static final int bitauto_activity_car_serial_header = 0x7f03003a;
	public static final int bitauto_activity_car_type = 0x7f03003b;
	public static final int bitauto_activity_car_type_header = 0x7f03003c;
	public static final int bitauto_activity_cut_price_detail = 0x7f03003d;
	public static final int bitauto_activity_get_real_price = 0x7f03003e;
	public static final int bitauto_activity_get_real_price_2 = 0x7f03003f;
	public static final int bitauto_activity_get_real_price_dial = 0x7f030040;
	public static final int bitauto_activity_get_real_price_single = 0x7f030041;
	public static final int bitauto_activity_group_buy = 0x7f030042;
	public static final int bitauto_activity_main = 0x7f030043;
	public static final int bitauto_activity_write_info = 0x7f030044;
	public static final int bitauto_comm_area_activity = 0x7f030045;
	public static final int bitauto_comm_area_city_fragment = 0x7f030046;
	public static final int bitauto_comm_area_list_item = 0x7f030047;
	public static final int bitauto_comm_customprogressdialog = 0x7f030048;
	public static final int bitauto_comm_map = 0x7f030049;
	public static final int bitauto_comm_msg = 0x7f03004a;
	public static final int bitauto_comm_msg_loading = 0x7f03004b;
	public static final int bitauto_comm_msg_net_error = 0x7f03004c;
	public static final int bitauto_comm_msg_no_data = 0x7f03004d;
	public static final int bitauto_comm_right_select_layout_brand = 0x7f03004e;
	public static final int bitauto_comm_right_select_layout_car = 0x7f03004f;
	public static final int bitauto_comm_right_select_layout_history = 0x7f030050;
	public static final int bitauto_comm_right_select_layout_index = 0x7f030051;
	public static final int bitauto_comm_right_select_layout_serial = 0x7f030052;
	public static final int bitauto_cut_price_list_item = 0x7f030053;
	public static final int bitauto_cxk_cx_activity_car_image_list = 0x7f030054;
	public static final int bitauto_cxk_cx_activity_image_detail = 0x7f030055;
	public static final int bitauto_cxk_cx_fragment_image_detail = 0x7f030056;
	public static final int bitauto_cxk_cx_image_grid_item = 0x7f030057;
	public static final int bitauto_cxk_cx_yearcar_list_item = 0x7f030058;
	public static final int bitauto_cxk_cx_yearcar_list_item_2 = 0x7f030059;
	/**
	 * A new name placed inside this run must take an unused value outside it, because renumbering
	 * an existing entry would silently change what every compiled caller refers to.
	 */
	public static final int bitauto_cxk_cx_zongshu_yearcar_list_pinned = 0x7f03005a;
	public static final int bitauto_cxk_hot_brand_grid_item = 0x7f03005b;
	public static final int bitauto_cxk_index_list_header = 0x7f03005c;
	public static final int bitauto_cxk_index_list_item = 0x7f03005d;
	public static final int bitauto_cxk_index_list_item_banner = 0x7f03005e;
	public static final int bitauto_cxk_index_list_item_hot_brand = 0x7f03005f;
	public static final int bitauto_cxk_layout_index = 0x7f030060;
	public static final int bitauto_cxk_right_brand = 0x7f030061;
	public static final int bitauto_cxk_right_brand_fragment_layout = 0x7f030062;
	public static final int bitauto_cxk_right_brand_list_header = 0x7f030063;
	public static final int bitauto_cxk_right_brand_list_item = 0x7f030064;
	public static final int bitauto_cxk_right_index = 0x7f030065;
	public static final int bitauto_fragment_cut_price = 0x7f030066;
	public static final int bitauto_fragment_search_car = 0x7f030067;
	public static final int bitauto_get_real_price_list_item = 0x7f030068;
	public static final int bitauto_get_real_price_list_item_2 = 0x7f030069;
	public static final int bitauto_right_select_group_list_item = 0x7f03006a;
	public static final int bitauto_right_select_group_list_item_pinned = 0x7f03006b;
	public static final int bitauto_right_select_layout = 0x7f03006c;
	public static final int bitauto_right_select_list_item = 0x7f03006d;
	public static final int bitauto_search_result_data_list_item = 0x7f03006e;
	public static final int bitauto_search_result_listview_footer = 0x7f03006f;
	public static final int bj_guide_activity_ad = 0x7f030070;
	public static final int bj_guide_activity_main = 0x7f030071;
	/**
	 * The value jumps from 0x7f030071 to 0x7f030074 and then to 0x7f0300b4, a gap of 0x40, or 64
	 * values. The order of this file follows numeric order, not a dense index.
	 */
	public static final int call_phone_dialog = 0x7f030074;
	public static final int fragment_password = 0x7f0300b4;
	public static final int fragment_register = 0x7f0300b5;
	public static final int green_button = 0x7f0300b9;
	public static final int html5_web_view = 0x7f0300c0;
	public static final int item_image_view = 0x7f0300d5;
	public static final int j_listview_footer = 0x7f0300e9;
	public static final int j_listview_header = 0x7f0300ea;
	/**
	 * These six names hold the consecutive values 0x7f03011e through 0x7f030123.
	 */
	public static final int mc_comm_msg_loading = 0x7f03011e;
	public static final int mc_comm_msg_net_error = 0x7f03011f;
	public static final int mc_comm_msg_no_data = 0x7f030120;
	public static final int mc_listview_footer = 0x7f030121;
	public static final int mc_listview_footer_no_more = 0x7f030122;
	public static final int mc_toast_with_image_view = 0x7f030123;
	public static final int message_html_dialog = 0x7f030126;
	public static final int message_webview = 0x7f030128;
	/**
	 * The horizontal and vertical variants sit on adjacent values, 0x7f030148 and 0x7f030149.
	 */
	public static final int pull_to_refresh_header_horizontal = 0x7f030148;
	public static final int pull_to_refresh_header_vertical = 0x7f030149;
	public static final int restore_password_step1 = 0x7f030153;
	public static final int restore_password_step2 = 0x7f030154;
	public static final int restore_password_step3 = 0x7f030155;
	/**
	 * The eight template constants take the consecutive values 0x7f030156 through 0x7f03015d, so
	 * among the values listed here the one ending in n has value 0x7f030155 + n. For example, n =
	 * 3 gives 0x7f030158.
	 */
	public static final int rich_media_template_1 = 0x7f030156;
	public static final int rich_media_template_2 = 0x7f030157;
	public static final int rich_media_template_3 = 0x7f030158;
	public static final int rich_media_template_4 = 0x7f030159;
	public static final int rich_media_template_5 = 0x7f03015a;
	public static final int rich_media_template_6 = 0x7f03015b;
	public static final int rich_media_template_7 = 0x7f03015c;
	public static final int rich_media_template_8 = 0x7f03015d;
	/**
	 * Six consecutive values, 0x7f030172 through 0x7f030177, follow a gap after 0x7f03015d.
	 */
	public static final int skyblue_editpage = 0x7f030172;
	public static final int skyblue_editpage_at_layout = 0x7f030173;
	public static final int skyblue_editpage_inc_image_layout = 0x7f030174;
	public static final int skyblue_share_actionbar = 0x7f030175;
	public static final int skyblue_share_platform_list = 0x7f030176;
	public static final int skyblue_share_platform_list_item = 0x7f030177;
	public static final int update_image_dialog = 0x7f03018a;
	/**
	 * This is the last and largest value. A name appended after it needs a value above 0x7f0301b0
	 * to keep the file in ascending order.
	 */
	public static final int weibo_share_dialog = 0x7f0301b0;
}
