package com.miravex.choosecar.lib;

/**
 * Each constant is a string resource id, resolved with getString or passed to views; the text
 * itself lives in the resource files and may vary by locale.
 */
public final class R$string {
	/**
	 * The int is only a key; printing it or concatenating it shows the number rather than the
	 * text.
	 */
	public static final int aboutword = 2131492865;
	public static final int add_store = 2131492867;
	public static final int addcampare = 2131492868;
	public static final int app_error = 2131492872;
	public static final int app_name = 2131492873;
	public static final int area_list_title = 2131492875;
	public static final int back = 2131492876;
	public static final int brandcar_haohua_title = 2131492889;
	public static final int brandcar_hot_title = 2131492890;
	public static final int brandcar_nav_title = 2131492891;
	public static final int brandcar_other_title = 2131492892;
	public static final int brandcar_suv_title = 2131492893;
	public static final int btcancel = 2131492894;
	public static final int btclose = 2131492895;
	public static final int btok = 2131492900;
	public static final int btreset = 2131492901;
	public static final int btreturn = 2131492902;
	public static final int cancle_record = 2131492906;
	public static final int canclecampare = 2131492907;
	public static final int car_article_title = 2131492910;
	public static final int car_di = 2131492911;
	public static final int car_hagnqing_title = 2131492912;
	public static final int car_koubei_score = 2131492913;
	public static final int car_koubei_title = 2131492914;
	public static final int car_ming = 2131492915;
	public static final int car_peizhi_title = 2131492916;
	/**
	 * car_pic_count1 and car_pic_count2 are two distinct strings, not a plural pair selected by
	 * count.
	 */
	public static final int car_pic_count1 = 2131492917;
	public static final int car_pic_count2 = 2131492918;
	public static final int car_pingce_daogou_title = 2131492919;
	public static final int car_pingce_title = 2131492920;
	public static final int car_price_title = 2131492921;
	public static final int car_score = 2131492922;
	public static final int car_seriesvideo_2g3g_notice = 2131492923;
	public static final int car_seriesvideo_title = 2131492924;
	public static final int car_sort = 2131492925;
	public static final int car_summary_engine = 2131492926;
	public static final int car_summary_gearbox = 2131492927;
	public static final int car_summary_title = 2131492928;
	public static final int card = 2131492929;
	public static final int chat_send_image = 2131492933;
	public static final int chat_voice_down_speak = 2131492934;
	public static final int chat_voice_up_send = 2131492935;
	public static final int city_more_open = 2131492947;
	public static final int clear_chathistory = 2131492948;
	public static final int config_title = 2131492955;
	public static final int country_choose = 2131492959;
	public static final int current_location_title = 2131492960;
	public static final int dangqianzhixun = 2131492964;
	public static final int delete = 2131492966;
	public static final int disconnected = 2131492971;
	public static final int displacement_choose = 2131492972;
	public static final int drive_choose = 2131492977;
	/**
	 * empty is a normal resource id like the rest; nothing here shows what text it carries.
	 */
	public static final int empty = 2131492989;
	public static final int fact_notice = 2131493013;
	public static final int fastcar_config_dcld = 2131493015;
	public static final int fastcar_config_ddzy = 2131493016;
	public static final int fastcar_config_dsxh = 2131493017;
	public static final int fastcar_config_esp = 2131493018;
	public static final int fastcar_config_fxp = 2131493019;
	public static final int fastcar_config_gps = 2131493020;
	public static final int fastcar_config_qzdkt = 2131493021;
	public static final int fastcar_config_tc = 2131493022;
	public static final int fastcar_config_xqdd = 2131493023;
	public static final int fastcar_config_zpzy = 2131493024;
	public static final int fastcar_more_close = 2131493025;
	public static final int fastcar_more_open = 2131493026;
	public static final int fastcar_nav_title = 2131493027;
	public static final int fuel_choose = 2131493034;
	public static final int gearbox_choose = 2131493037;
	public static final int get_msgcode = 2131493038;
	/**
	 * get_msgcode_delay is a separate entry from get_msgcode, with its own value; any formatting
	 * arguments it takes are defined by the resource text, not by this class.
	 */
	public static final int get_msgcode_delay = 2131493039;
	public static final int im_advice_header = 2131493052;
	public static final int im_advice_notice = 2131493053;
	public static final int im_chat_header = 2131493054;
	public static final int im_enquiry_notice = 2131493055;
	public static final int image = 2131493056;
	public static final int input_name = 2131493058;
	public static final int input_pass = 2131493059;
	public static final int koubei_join = 2131493092;
	public static final int koubei_joincount = 2131493093;
	public static final int level_choose = 2131493096;
	public static final int location_fail = 2131493103;
	public static final int login = 2131493104;
	public static final int mobile_auth_message = 2131493121;
	public static final int more_nocache_toast = 2131493123;
	public static final int move_up = 2131493124;
	public static final int nocampare = 2131493138;
	public static final int price_begin_unit = 2131493156;
	public static final int price_choose = 2131493157;
	public static final int price_choose_unit = 2131493158;
	public static final int price_down = 2131493159;
	public static final int price_unit = 2131493160;
	public static final int pricecalculator = 2131493161;
	public static final int product = 2131493162;
	public static final int product_category = 2131493163;
	public static final int property_choose = 2131493164;
	public static final int province_nav_title = 2131493165;
	public static final int sdcardnospace = 2131493212;
	public static final int search_user_key_hint = 2131493213;
	public static final int seat_choose = 2131493214;
	public static final int send = 2131493225;
	public static final int send_file = 2131493226;
	public static final int spec = 2131493259;
	public static final int structure_choose = 2131493260;
	public static final int suv_compact = 2131493261;
	public static final int suv_full = 2131493262;
	public static final int suv_mid = 2131493263;
	public static final int suv_mid_lar = 2131493264;
	public static final int suv_small = 2131493265;
	public static final int talk_history_state = 2131493266;
	public static final int talk_history_title = 2131493267;
	/**
	 * Every listed entry compiles into callers as a constant, so renaming or removing one breaks
	 * those callers at build time, while renumbering without a full rebuild silently points them
	 * at other resources.
	 */
	public static final int test_dpi = 2131493269;
	public static final int tooshort = 2131493285;
	public static final int voice = 2131493297;
	public static final int yixiang_spec = 2131493330;
}
