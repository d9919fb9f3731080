/*
 * Maps each name to a fixed int value in one table that other code reads as Drawable2.name, with
 * no methods and no mutable state. Most fields get their value right at the declaration, which
 * makes them compile-time constants whose values are copied into every class that reads them. The
 * rest are blank finals with no initializer, filled in once by the static block at the bottom when
 * the class is first initialized. The two kinds read alike from calling code but differ in switch
 * labels, annotation values, recompilation needs and when Drawable2 gets initialized, so moving a
 * field from one form to the other changes behaviour, not just style.
 */
package cn.callalin.android.community;

/**
 * Declared final, so it cannot be subclassed; every member is static, so callers read values
 * directly without an instance, and a lookup such as Drawable2.back simply yields 2130837537.
 */
public final class Drawable2 {

    /**
     * A static final int with a literal initializer is a constant variable: javac copies
     * 2130837507 into each class that reads abs__list_activated_holo, so after a value here
     * changes, every reader must be recompiled or it keeps the old number. Reading such a field
     * also does not trigger initialization of Drawable2.
     */
    public static final int abs__list_activated_holo=2130837507;
    public static final int action_bar_item_selector=2130837508;
    public static final int advert_start_up_bottom_arrow_bg=2130837510;
    public static final int album_item_bg=2130837511;
    public static final int album_wndow=2130837512;
    public static final int app_icon=2130837516;
    public static final int auth_follow_cb_chd=2130837527;
    public static final int auth_follow_cb_unc=2130837528;
    public static final int auth_title_back=2130837529;
    public static final int back=2130837537;
    public static final int banner=2130837538;
    public static final int base_tabpager_indicator_selected=2130837539;
    public static final int base_tabpager_indicator_selected1=2130837540;
    public static final int bg_all_sign_ok=2130837542;
    public static final int bg_blue=2130837546;
    public static final int bg_tool_bar=2130837574;
    public static final int bind_back_btn=2130837577;
    public static final int bind_button=2130837578;
    public static final int bj_guide_btn_lanuch_bg=2130837657;
    public static final int bj_guide_close=2130837658;
    /**
     * Values do not rise with declaration order: black sits between bj_guide_close (2130837658)
     * and blue_ok1 (2130837663) yet holds 2130839236, so code that maps a number back to a name
     * must search the whole table rather than bisect by position.
     */
    public static final int black=2130839236;
    public static final int blue_ok1=2130837663;
    public static final int blue_point=2130837664;
    public static final int board_list_item_red_dot=2130837665;
    public static final int bounced_x=2130837678;
    /**
     * Look-alike names are separate entries with unrelated values: btn_back is 2130837728, while
     * back is 2130837537 and ic_back is 2130838017, so choosing a field by a similar name yields a
     * different number.
     */
    public static final int btn_back=2130837728;
    public static final int btn_back_nor=2130837730;
    public static final int btn_blue=2130837733;
    public static final int btn_camera=2130837734;
    public static final int btn_cancel_back=2130837735;
    public static final int btn_canyu_style=2130837736;
    public static final int btn_clear_phone=2130837737;
    public static final int btn_click_style=2130837738;
    public static final int btn_delete=2130837744;
    public static final int btn_delete_blue=2130837745;
    public static final int btn_home_radio_button_bg=2130837747;
    public static final int btn_home_radio_button_left_bg=2130837748;
    public static final int btn_home_radio_button_right_bg=2130837749;
    public static final int btn_html_n=2130837750;
    public static final int btn_html_s=2130837751;
    public static final int btn_input_camera=2130837754;
    public static final int btn_input_option=2130837755;
    public static final int btn_input_share=2130837756;
    public static final int btn_kemu_style=2130837763;
    public static final int btn_photo=2130837764;
    public static final int btn_radio_bg_left_style=2130837767;
    public static final int btn_radio_bg_right_style=2130837768;
    public static final int btn_radio_bg_style=2130837769;
    public static final int btn_red=2130837770;
    public static final int btn_share_cancel=2130837776;
    /**
     * Blank final: it has no value until the static block assigns 2130837784. It is not a constant
     * expression, so it cannot serve as a case label or annotation value, and reading it from
     * another class forces Drawable2 to be initialized first. The compiler rejects the class
     * unless the static block assigns it exactly once.
     */
    public static final int btn_star_empty;
    /**
     * Assigned 2130837785, one above btn_star_empty's 2130837784; readers fetch blank finals
     * through the field at run time, so changing either number in the static block takes effect
     * without recompiling them.
     */
    public static final int btn_star_full;
    public static final int btn_window_x=2130837792;
    public static final int btn_write=2130837793;
    /**
     * Same blank-final form as the star fields; this one and btn_zhankai_style get 2130837794 and
     * 2130837795, continuing directly after btn_write's declared 2130837793.
     */
    public static final int btn_yi_can_jian_bg;
    public static final int btn_zhankai_style;
    /**
     * The _n and _s pair here holds consecutive values, 2130837799 and 2130837800, a pattern that
     * recurs for many suffixed pairs further down but is kept only by the literals, not by any
     * code.
     */
    public static final int cancle_btn_n=2130837799;
    public static final int cancle_btn_s=2130837800;
    public static final int chaping_close=2130837806;
    public static final int check_box_false=2130837808;
    public static final int check_box_normal=2130837809;
    public static final int check_box_pressed=2130837810;
    public static final int check_box_true=2130837811;
    public static final int checkbox_fang_style=2130837814;
    public static final int checkbox_yuan_style=2130837819;
    public static final int classic_platform_corners_bg=2130837823;
    /**
     * Assigned 2130837826 in the static block, while the _n and _s fields right below hold
     * 2130839239 and 2130839240, so the base name and its suffixed variants are far apart and none
     * can be derived from another by adding an offset.
     */
    public static final int comment_list_view_selector;
    public static final int comment_list_view_selector_n=2130839239;
    public static final int comment_list_view_selector_s=2130839240;
    public static final int comments=2130837828;
    public static final int community_dialog_cancel_btn_bg=2130837833;
    public static final int community_dialog_ok_btn_bg=2130837834;
    public static final int community_progress_bg=2130837835;
    public static final int cursor_scanning_code=2130837848;
    public static final int daoxu_small=2130837852;
    /**
     * default_full_image (2130837853) and default_image_bg (2130839241) are blank finals, while
     * default_item_image two lines down is a plain constant at 2130837855, so of these three only
     * default_item_image can be used where Java demands a constant expression.
     */
    public static final int default_full_image;
    public static final int default_image_bg;
    public static final int default_item_image=2130837855;
    public static final int default_ptr_flip=2130837858;
    public static final int default_ptr_rotate=2130837859;
    public static final int dialog_green_btn=2130837863;
    public static final int draft_reload=2130837871;
    public static final int draft_text_bg=2130837872;
    public static final int draft_triangle=2130837873;
    public static final int drawable_progress=2130837877;
    public static final int edittext_back=2130837882;
    /**
     * Assigned 2130839242 in the static block, one above default_image_bg's 2130839241, although
     * the two are declared apart.
     */
    public static final int empty_image_bg;
    public static final int error_info=2130837884;
    public static final int error_info_arrow=2130837885;
    public static final int faxian_activity_more_icon=2130837930;
    /**
     * The four banner fields are blank finals set to 2130837931 through 2130837934, sitting right
     * after faxian_activity_more_icon (2130837930) and before faxian_shai_icon_chengji
     * (2130837935), so declared and assigned fields here interleave into one unbroken run.
     */
    public static final int faxian_banner_01;
    public static final int faxian_banner_02;
    public static final int faxian_banner_03;
    public static final int faxian_banner_04;
    public static final int faxian_shai_icon_chengji=2130837935;
    public static final int faxian_shai_icon_jiaolian=2130837936;
    public static final int faxian_shai_icon_jiaxiao=2130837937;
    public static final int faxian_shai_icon_jiazhao=2130837938;
    public static final int faxian_title_icon_blue=2130837939;
    public static final int faxian_title_icon_red=2130837940;
    public static final int faxian_title_icon_yellow=2130837941;
    public static final int faxian_wangqi_v=2130837942;
    /**
     * finish holds 2130839244, far above its neighbours faxian_wangqi_v (2130837942) and
     * gray_point (2130837952); unfinish further down holds 2130839261.
     */
    public static final int finish=2130839244;
    public static final int gray_point=2130837952;
    public static final int green_btn_n=2130837953;
    public static final int green_btn_s=2130837954;
    public static final int home_page_new_post=2130837980;
    public static final int html_small_back_btn=2130838006;
    public static final int ic_account_loading=2130838007;
    public static final int ic_account_tip_baojia=2130838008;
    public static final int ic_account_tip_jiakao=2130838009;
    public static final int ic_account_tip_toutiao=2130838010;
    public static final int ic_account_tip_weizhang=2130838011;
    public static final int ic_account_tip_xiaomi=2130838012;
    /**
     * Gets 2130838013 in the static block, between ic_account_tip_xiaomi (2130838012) and
     * ic_album_item_bg (2130838014), again mixing both field forms in one consecutive run.
     */
    public static final int ic_add_image;
    public static final int ic_album_item_bg=2130838014;
    public static final int ic_back=2130838017;
    public static final int ic_baoguang=2130838018;
    public static final int ic_blue_v_gou=2130838021;
    public static final int ic_board_moren_720=2130838022;
    /**
     * Gets 2130838030, while ic_zhengxu below gets 2130838096, so this pair is not adjacent in
     * value despite the parallel naming.
     */
    public static final int ic_daoxu;
    public static final int ic_image_defod;
    public static final int ic_image_not_foundl;
    public static final int ic_jubao_police=2130838043;
    public static final int ic_jump_page=2130838044;
    /**
     * Assigned 2130838045, fitting exactly between ic_jump_page (2130838044) and ic_loading
     * (2130838046).
     */
    public static final int ic_launcher;
    public static final int ic_loading=2130838046;
    public static final int ic_photo_xian=2130838060;
    public static final int ic_pulltorefresh_arrow=2130838062;
    public static final int ic_qq=2130838064;
    public static final int ic_share_more=2130838072;
    public static final int ic_share_pengyou=2130838073;
    public static final int ic_share_qq=2130838074;
    public static final int ic_share_sina=2130838075;
    public static final int ic_share_weixin=2130838076;
    public static final int ic_zhengxu;
    /**
     * The six icon_ blank finals get 2130838103, 2130838132, 2130838133, 2130838134, 2130838159
     * and 2130838216; icon_to_next below is a plain constant at 2130838217, one above
     * icon_system_msg_read.
     */
    public static final int icon_community_management;
    public static final int icon_link;
    public static final int icon_live;
    public static final int icon_live_liked;
    public static final int icon_new_system_msg;
    public static final int icon_system_msg_read;
    public static final int icon_to_next=2130838217;
    public static final int icon_zhankai=2130838227;
    public static final int img_03=2130838228;
    public static final int img_cancel=2130838229;
    public static final int img_fail_01=2130838230;
    public static final int indicator_arrow=2130838233;
    public static final int indicator_bg_bottom=2130838234;
    public static final int indicator_bg_top=2130838235;
    public static final int jinghua=2130838460;
    public static final int join=2130838461;
    public static final int light_blue_point=2130838470;
    /**
     * Several fields scattered across the alphabet share a separate high series: list_background
     * 2130839247, ltgray 2130839248, ltyellow 2130839249, with others such as radio_select
     * 2130839252, wrong 2130839264 and the comment_list_view_selector variants following the same
     * sequence.
     */
    public static final int list_background=2130839247;
    public static final int login_account_def_head=2130838525;
    public static final int login_btn_title_back=2130838527;
    public static final int login_btn_title_disable=2130838528;
    public static final int login_btn_title_normal=2130838529;
    public static final int login_btn_title_pressed=2130838530;
    public static final int login_ic_jiantou=2130838531;
    public static final int login_icon_account=2130838532;
    public static final int login_icon_jkbd=2130838533;
    public static final int login_icon_password=2130838534;
    public static final int login_icon_qctt=2130838535;
    public static final int login_icon_wz=2130838536;
    public static final int login_icon_xmsj=2130838537;
    public static final int login_reg_title=2130838539;
    public static final int login_select_bg=2130838540;
    public static final int login_select_icon=2130838541;
    public static final int login_select_phone=2130838542;
    public static final int login_select_qq=2130838543;
    public static final int login_select_title=2130838544;
    public static final int login_select_wx=2130838545;
    public static final int login_titlebar_bg=2130838546;
    /**
     * The logo_ entries run from logo_bluetooth 2130838548 to logo_youdao 2130838586, each one
     * above the previous in declaration order, so these 39 names cover 39 consecutive values.
     */
    public static final int logo_bluetooth=2130838548;
    public static final int logo_douban=2130838549;
    public static final int logo_dropbox=2130838550;
    public static final int logo_email=2130838551;
    public static final int logo_evernote=2130838552;
    public static final int logo_facebook=2130838553;
    public static final int logo_facebookmessenger=2130838554;
    public static final int logo_flickr=2130838555;
    public static final int logo_foursquare=2130838556;
    public static final int logo_googleplus=2130838557;
    public static final int logo_instagram=2130838558;
    public static final int logo_instapaper=2130838559;
    public static final int logo_kaixin=2130838560;
    public static final int logo_kakaostory=2130838561;
    public static final int logo_kakaotalk=2130838562;
    public static final int logo_line=2130838563;
    public static final int logo_linkedin=2130838564;
    public static final int logo_mingdao=2130838565;
    public static final int logo_neteasemicroblog=2130838566;
    public static final int logo_pinterest=2130838567;
    public static final int logo_pocket=2130838568;
    public static final int logo_qq=2130838569;
    public static final int logo_qzone=2130838570;
    public static final int logo_renren=2130838571;
    public static final int logo_shortmessage=2130838572;
    public static final int logo_sinaweibo=2130838573;
    public static final int logo_sohumicroblog=2130838574;
    public static final int logo_sohusuishenkan=2130838575;
    public static final int logo_tencentweibo=2130838576;
    public static final int logo_tumblr=2130838577;
    public static final int logo_twitter=2130838578;
    public static final int logo_vkontakte=2130838579;
    public static final int logo_wechat=2130838580;
    public static final int logo_wechatfavorite=2130838581;
    public static final int logo_wechatmoments=2130838582;
    public static final int logo_whatsapp=2130838583;
    public static final int logo_yixin=2130838584;
    public static final int logo_yixinmoments=2130838585;
    public static final int logo_youdao=2130838586;
    public static final int louzhu_noral=2130838587;
    public static final int louzhu_pre=2130838588;
    public static final int louzhuz_selector=2130838589;
    public static final int ltgray=2130839248;
    public static final int ltyellow=2130839249;
    public static final int mail=2130838590;
    public static final int mail_circle_red=2130838591;
    public static final int mail_circle_red_white=2130838592;
    /**
     * mail_n and mail_y are blank finals set to 2130838593 and 2130838594, continuing the run
     * after mail_circle_red_white at 2130838592.
     */
    public static final int mail_n;
    public static final int mail_y;
    public static final int mc_circle=2130838626;
    public static final int mc_toast_with_image_view_bg=2130838627;
    public static final int meitu=2130838628;
    public static final int menu_item_bg=2130838629;
    public static final int message_top_back=2130838633;
    public static final int new_indicator=2130838647;
    public static final int no_data=2130838661;
    public static final int no_wifi=2130838662;
    public static final int notice_type_notice=2130838666;
    public static final int notice_type_zhiding=2130838667;
    public static final int pin=2130838691;
    public static final int pop_window_bg=2130838696;
    /**
     * post_topic gets 2130838705, and praise and praise_pre get 2130838765 and 2130838766 in the
     * static block, just below progress_1 at 2130838768.
     */
    public static final int post_topic;
    public static final int praise;
    public static final int praise_pre;
    public static final int progress_1=2130838768;
    public static final int progress_2=2130838769;
    public static final int progress_horizontal=2130838772;
    public static final int progressbar_style=2130838774;
    public static final int publish=2130838777;
    public static final int qihu_logo=2130838788;
    public static final int qq_friend=2130838789;
    public static final int qq_weibo=2130838790;
    /**
     * Assigned 2130838797; reply_list_load_more_text_bg further down gets 2130838818, one above
     * release at 2130838817.
     */
    public static final int quick_reply_text_bg;
    public static final int qzone=2130838799;
    public static final int radio_group_style=2130838800;
    public static final int radio_select=2130839252;
    public static final int rectangle_blue=2130838811;
    public static final int rectangle_red=2130838812;
    public static final int refresh=2130838815;
    public static final int refresh_topic_list_progress=2130838816;
    public static final int release=2130838817;
    public static final int reply_list_load_more_text_bg;
    public static final int round_rectangle1=2130838852;
    public static final int round_rectangle1_=2130838853;
    public static final int round_rectangle2=2130838854;
    public static final int round_rectangle2_=2130838855;
    public static final int round_rectangle4=2130838856;
    public static final int round_rectangle4_=2130838857;
    public static final int school_live_icon_camera=2130838859;
    public static final int select_window_tip=2130838872;
    public static final int selector_account_btn_item_bg=2130838873;
    public static final int selector_account_gender=2130838874;
    public static final int selector_board_list_bg=2130838876;
    public static final int selector_btn_blue=2130838877;
    public static final int selector_btn_gray=2130838879;
    public static final int selector_btn_send_gray=2130838882;
    public static final int selector_btn_topic_head_join=2130838883;
    /**
     * Assigned 2130838884 in the static block, one above selector_btn_topic_head_join's declared
     * 2130838883.
     */
    public static final int selector_btn_topic_head_sign;
    public static final int selector_list_bg=2130838886;
    public static final int selector_login_btn_next_bg=2130838888;
    public static final int selector_login_btn_title_back=2130838889;
    public static final int selector_tabtext=2130838892;
    public static final int send_message_btn_n=2130838894;
    public static final int send_message_btn_s=2130838895;
    public static final int shape_home_group_bg=2130838898;
    public static final int share_button_cancel_n=2130838902;
    public static final int share_button_cancel_s=2130838903;
    public static final int share_login_btn_close=2130838906;
    public static final int share_select_login_top_bg=2130838908;
    public static final int share_tankuang_boy=2130838910;
    public static final int share_tankuang_girl=2130838911;
    public static final int share_tankuang_line=2130838912;
    public static final int share_ui_title=2130838914;
    public static final int share_vp_back=2130838915;
    public static final int show_image_index_bg=2130838919;
    public static final int sign_in=2130838921;
    public static final int sina_weibo=2130838922;
    public static final int skyblue_actionbar_back_btn=2130838925;
    public static final int skyblue_actionbar_ok_btn=2130838926;
    public static final int skyblue_editpage_bg=2130838927;
    public static final int skyblue_editpage_close=2130838928;
    public static final int skyblue_editpage_divider=2130838929;
    public static final int skyblue_editpage_image_bg=2130838930;
    public static final int skyblue_editpage_image_remove=2130838931;
    /**
     * Each skyblue_logo_ name is followed by its _checked variant one higher, for example
     * 2130838932 and 2130838933; the 78 entries end at 2130839009, and the skyblue_platform_
     * fields continue from 2130839010 to 2130839014.
     */
    public static final int skyblue_logo_bluetooth=2130838932;
    public static final int skyblue_logo_bluetooth_checked=2130838933;
    public static final int skyblue_logo_douban=2130838934;
    public static final int skyblue_logo_douban_checked=2130838935;
    public static final int skyblue_logo_dropbox=2130838936;
    public static final int skyblue_logo_dropbox_checked=2130838937;
    public static final int skyblue_logo_email=2130838938;
    public static final int skyblue_logo_email_checked=2130838939;
    public static final int skyblue_logo_evernote=2130838940;
    public static final int skyblue_logo_evernote_checked=2130838941;
    public static final int skyblue_logo_facebook=2130838942;
    public static final int skyblue_logo_facebook_checked=2130838943;
    public static final int skyblue_logo_facebookmessenger=2130838944;
    public static final int skyblue_logo_facebookmessenger_checked=2130838945;
    public static final int skyblue_logo_flickr=2130838946;
    public static final int skyblue_logo_flickr_checked=2130838947;
    public static final int skyblue_logo_foursquare=2130838948;
    public static final int skyblue_logo_foursquare_checked=2130838949;
    public static final int skyblue_logo_googleplus=2130838950;
    public static final int skyblue_logo_googleplus_checked=2130838951;
    public static final int skyblue_logo_instagram=2130838952;
    public static final int skyblue_logo_instagram_checked=2130838953;
    public static final int skyblue_logo_instapaper=2130838954;
    public static final int skyblue_logo_instapaper_checked=2130838955;
    public static final int skyblue_logo_kaixin=2130838956;
    public static final int skyblue_logo_kaixin_checked=2130838957;
    public static final int skyblue_logo_kakaostory=2130838958;
    public static final int skyblue_logo_kakaostory_checked=2130838959;
    public static final int skyblue_logo_kakaotalk=2130838960;
    public static final int skyblue_logo_kakaotalk_checked=2130838961;
    public static final int skyblue_logo_line=2130838962;
    public static final int skyblue_logo_line_checked=2130838963;
    public static final int skyblue_logo_linkedin=2130838964;
    public static final int skyblue_logo_linkedin_checked=2130838965;
    public static final int skyblue_logo_mingdao=2130838966;
    public static final int skyblue_logo_mingdao_checked=2130838967;
    public static final int skyblue_logo_neteasemicroblog=2130838968;
    public static final int skyblue_logo_neteasemicroblog_checked=2130838969;
    public static final int skyblue_logo_pinterest=2130838970;
    public static final int skyblue_logo_pinterest_checked=2130838971;
    public static final int skyblue_logo_pocket=2130838972;
    public static final int skyblue_logo_pocket_checked=2130838973;
    public static final int skyblue_logo_qq=2130838974;
    public static final int skyblue_logo_qq_checked=2130838975;
    public static final int skyblue_logo_qzone=2130838976;
    public static final int skyblue_logo_qzone_checked=2130838977;
    public static final int skyblue_logo_renren=2130838978;
    public static final int skyblue_logo_renren_checked=2130838979;
    public static final int skyblue_logo_shortmessage=2130838980;
    public static final int skyblue_logo_shortmessage_checked=2130838981;
    public static final int skyblue_logo_sinaweibo=2130838982;
    public static final int skyblue_logo_sinaweibo_checked=2130838983;
    public static final int skyblue_logo_sohumicroblog=2130838984;
    public static final int skyblue_logo_sohumicroblog_checked=2130838985;
    public static final int skyblue_logo_sohusuishenkan=2130838986;
    public static final int skyblue_logo_sohusuishenkan_checked=2130838987;
    public static final int skyblue_logo_tencentweibo=2130838988;
    public static final int skyblue_logo_tencentweibo_checked=2130838989;
    public static final int skyblue_logo_tumblr=2130838990;
    public static final int skyblue_logo_tumblr_checked=2130838991;
    public static final int skyblue_logo_twitter=2130838992;
    public static final int skyblue_logo_twitter_checked=2130838993;
    public static final int skyblue_logo_vkontakte=2130838994;
    public static final int skyblue_logo_vkontakte_checked=2130838995;
    public static final int skyblue_logo_wechat=2130838996;
    public static final int skyblue_logo_wechat_checked=2130838997;
    public static final int skyblue_logo_wechatfavorite=2130838998;
    public static final int skyblue_logo_wechatfavorite_checked=2130838999;
    public static final int skyblue_logo_wechatmoments=2130839000;
    public static final int skyblue_logo_wechatmoments_checked=2130839001;
    public static final int skyblue_logo_whatsapp=2130839002;
    public static final int skyblue_logo_whatsapp_checked=2130839003;
    public static final int skyblue_logo_yixin=2130839004;
    public static final int skyblue_logo_yixin_checked=2130839005;
    public static final int skyblue_logo_yixinmoments=2130839006;
    public static final int skyblue_logo_yixinmoments_checked=2130839007;
    public static final int skyblue_logo_youdao=2130839008;
    public static final int skyblue_logo_youdao_checked=2130839009;
    public static final int skyblue_platform_checked=2130839010;
    public static final int skyblue_platform_checked_disabled=2130839011;
    public static final int skyblue_platform_list_item=2130839012;
    public static final int skyblue_platform_list_item_selected=2130839013;
    public static final int skyblue_platform_list_selector=2130839014;
    public static final int spinner_def=2130839020;
    public static final int ssdk_auth_title_back=2130839024;
    public static final int ssdk_back_arr=2130839025;
    public static final int ssdk_logo=2130839026;
    public static final int ssdk_oks_ptr_ptr=2130839027;
    public static final int ssdk_oks_shake_to_share_back=2130839028;
    public static final int ssdk_oks_yaoyiyao=2130839029;
    public static final int ssdk_title_div=2130839030;
    public static final int start_up_bottom_image=2130839034;
    public static final int start_up_close=2130839035;
    /**
     * The divider is assigned 2130839256 and the selector 2130839041, so they are not adjacent;
     * the selector's _n and _s variants hold 2130839257 and 2130839258, which follow the divider's
     * value, not the selector's.
     */
    public static final int system_message_list_view_divider;
    public static final int system_message_list_view_selector;
    public static final int system_message_list_view_selector_n=2130839257;
    public static final int system_message_list_view_selector_s=2130839258;
    /**
     * Each of the item, left and right groups takes three consecutive values in the order bg,
     * bg_s, selector, starting at 2130839050 and ending at 2130839058.
     */
    public static final int tab_button_indicator_item_bg=2130839050;
    public static final int tab_button_indicator_item_bg_s=2130839051;
    public static final int tab_button_indicator_item_selector=2130839052;
    public static final int tab_button_indicator_left_bg=2130839053;
    public static final int tab_button_indicator_left_bg_s=2130839054;
    public static final int tab_button_indicator_left_selector=2130839055;
    public static final int tab_button_indicator_right_bg=2130839056;
    public static final int tab_button_indicator_right_bg_s=2130839057;
    public static final int tab_button_indicator_right_selector=2130839058;
    public static final int tab_indicator=2130839063;
    /**
     * Template groups differ in size (templates 4 and 5 add text, 5 adds close and 7 adds kuang
     * and text), so the value for template N cannot be computed from N with a fixed stride;
     * template_close follows template_8_image at 2130839112.
     */
    public static final int template_1_bg=2130839083;
    public static final int template_1_detail=2130839084;
    public static final int template_1_image=2130839085;
    public static final int template_2_bg=2130839086;
    public static final int template_2_detail=2130839087;
    public static final int template_2_image=2130839088;
    public static final int template_3_bg=2130839089;
    public static final int template_3_detail=2130839090;
    public static final int template_3_image=2130839091;
    public static final int template_4_bg=2130839092;
    public static final int template_4_detail=2130839093;
    public static final int template_4_image=2130839094;
    public static final int template_4_text=2130839095;
    public static final int template_5_bg=2130839096;
    public static final int template_5_close=2130839097;
    public static final int template_5_detail=2130839098;
    public static final int template_5_image=2130839099;
    public static final int template_5_text=2130839100;
    public static final int template_6_bg=2130839101;
    public static final int template_6_detail=2130839102;
    public static final int template_6_image=2130839103;
    public static final int template_7_bg=2130839104;
    public static final int template_7_detail=2130839105;
    public static final int template_7_image=2130839106;
    public static final int template_7_kuang=2130839107;
    public static final int template_7_text=2130839108;
    public static final int template_8_bg=2130839109;
    public static final int template_8_detail=2130839110;
    public static final int template_8_image=2130839111;
    public static final int template_close=2130839112;
    public static final int title_back=2130839117;
    public static final int title_background=2130839118;
    public static final int title_shadow=2130839119;
    public static final int toast_bg=2130839120;
    public static final int top_back_btn=2130839123;
    public static final int top_back_n=2130839124;
    public static final int top_back_s=2130839125;
    public static final int topbar_bg=2130839128;
    public static final int topic_detal_author_bg=2130839129;
    /**
     * The topic_ blank finals take 2130839130 to 2130839134, while topic_list_view_divider,
     * declared between them, is a plain constant at 2130839259 in the high series.
     */
    public static final int topic_fetch_more_btn;
    public static final int topic_list_view_divider=2130839259;
    public static final int topic_only_author_bg_n;
    public static final int topic_only_author_bg_s;
    public static final int topic_type_blue_bg;
    public static final int topic_type_red_bg;
    /**
     * transparent holds 2130839136 and transparent_background holds 2130839260, so the two are
     * unrelated numbers despite the shared prefix.
     */
    public static final int transparent=2130839136;
    public static final int transparent_background=2130839260;
    public static final int unfinish=2130839261;
    public static final int update_dialog_bg=2130839148;
    public static final int update_dialog_title_bg=2130839149;
    public static final int vpi__tab_indicator=2130839182;
    public static final int vpi__tab_selected_focused_holo=2130839183;
    public static final int vpi__tab_selected_holo=2130839184;
    public static final int vpi__tab_selected_pressed_holo=2130839185;
    public static final int vpi__tab_unselected_focused_holo=2130839186;
    public static final int vpi__tab_unselected_holo=2130839187;
    public static final int vpi__tab_unselected_pressed_holo=2130839188;
    /**
     * The eight web_bottom_btn_bg_ fields take 2130839190 to 2130839197, and the
     * webview_bottom_btn_ _n and _s entries continue from 2130839198 to 2130839211, mostly with _s
     * one above its _n.
     */
    public static final int web_bottom_btn_bg_close=2130839190;
    public static final int web_bottom_btn_bg_left=2130839191;
    public static final int web_bottom_btn_bg_left_1=2130839192;
    public static final int web_bottom_btn_bg_refresh=2130839193;
    public static final int web_bottom_btn_bg_right=2130839194;
    public static final int web_bottom_btn_bg_right_1=2130839195;
    public static final int web_bottom_btn_bg_share=2130839196;
    public static final int web_bottom_btn_bg_stop=2130839197;
    public static final int webview_bottom_btn_close_n=2130839198;
    public static final int webview_bottom_btn_close_s=2130839199;
    public static final int webview_bottom_btn_left_n=2130839200;
    public static final int webview_bottom_btn_left_n_1=2130839201;
    public static final int webview_bottom_btn_left_s=2130839202;
    public static final int webview_bottom_btn_refresh_n=2130839203;
    public static final int webview_bottom_btn_refresh_s=2130839204;
    public static final int webview_bottom_btn_right_n=2130839205;
    public static final int webview_bottom_btn_right_n_1=2130839206;
    public static final int webview_bottom_btn_right_s=2130839207;
    public static final int webview_bottom_btn_share_n=2130839208;
    public static final int webview_bottom_btn_share_s=2130839209;
    public static final int webview_bottom_btn_stop_n=2130839210;
    public static final int webview_bottom_btn_stop_s=2130839211;
    public static final int webview_btn_refresh_bg=2130839212;
    public static final int webview_tool_bar_bg=2130839213;
    public static final int wechat=2130839214;
    public static final int wechat_friend=2130839215;
    public static final int white_btn=2130839218;
    public static final int white_point=2130839219;
    public static final int widget_edit_block_bg_normal=2130839263;
    public static final int write_new_msg=2130839220;
    public static final int wrong=2130839264;
    public static final int yaoming=2130839228;
    /**
     * The last blank final; it gets 2130839234 at the end of the static block.
     */
    public static final int zan_user;

    static {
        // Runs once during class initialization, before any reader can see a blank final, and JVM
        // class-initialization locking lets every thread see these values. Each line assigns a
        // literal and reads no other field, so these lines can be reordered freely; dropping an
        // assignment or adding a second one for the same field fails to compile.
        btn_star_empty = 2130837784;
        btn_star_full = 2130837785;
        btn_yi_can_jian_bg = 2130837794;
        btn_zhankai_style = 2130837795;
        comment_list_view_selector = 2130837826;
        default_full_image = 2130837853;
        // Gets a value from the high series (2130839241), while default_full_image on the line
        // above gets 2130837853, so fields assigned side by side here need not be numerically
        // close.
        default_image_bg = 2130839241;
        empty_image_bg = 2130839242;
        faxian_banner_01 = 2130837931;
        faxian_banner_02 = 2130837932;
        faxian_banner_03 = 2130837933;
        faxian_banner_04 = 2130837934;
        ic_add_image = 2130838013;
        ic_daoxu = 2130838030;
        ic_image_defod = 2130838040;
        ic_image_not_foundl = 2130838041;
        ic_launcher = 2130838045;
        // Assigned 2130838096, well above ic_daoxu's 2130838030 set a few lines earlier, so the
        // order of assignment lines says nothing about value order.
        ic_zhengxu = 2130838096;
        icon_community_management = 2130838103;
        icon_link = 2130838132;
        icon_live = 2130838133;
        icon_live_liked = 2130838134;
        icon_new_system_msg = 2130838159;
        icon_system_msg_read = 2130838216;
        mail_n = 2130838593;
        mail_y = 2130838594;
        post_topic = 2130838705;
        praise = 2130838765;
        praise_pre = 2130838766;
        quick_reply_text_bg = 2130838797;
        reply_list_load_more_text_bg = 2130838818;
        selector_btn_topic_head_sign = 2130838884;
        system_message_list_view_divider = 2130839256;
        // Gets 2130839041, much lower than the divider's 2130839256 assigned on the line before;
        // the selector's _n and _s variants are declared constants in the high series, not offsets
        // from this value.
        system_message_list_view_selector = 2130839041;
        topic_fetch_more_btn = 2130839130;
        topic_only_author_bg_n = 2130839131;
        topic_only_author_bg_s = 2130839132;
        topic_type_blue_bg = 2130839133;
        topic_type_red_bg = 2130839134;
        // Once this assignment completes, initialization of Drawable2 ends, and since every field
        // in the class is final, no value in the table can change for the rest of the run.
        zan_user = 2130839234;
    }
}
