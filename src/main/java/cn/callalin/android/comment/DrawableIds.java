/*
 * Holds the integer ids of drawable resources as static final int fields, one per drawable name,
 * for code that passes them to resource-loading calls by name. Most fields get their value from a
 * literal initializer and so are compile-time constants. Nine are blank finals that the static
 * block at the end assigns, which makes them ordinary static fields read at run time. The class
 * has no methods and no instance state; its only behaviour is that static initializer, which runs
 * once when the class is first initialized.
 */
package cn.callalin.android.comment;

/** Drawable resource ids used by the comment module. */
public final class DrawableIds {
    /**
     * A field with a literal initializer like this one is a compile-time constant. javac copies
     * its value into every class that reads it, so a changed number here reaches those classes
     * only after they are recompiled too. Such a field may also appear in switch case labels and
     * annotation arguments.
     */
    public static final int app_icon = 2130837516;
    public static final int auth_follow_cb_chd = 2130837527;
    public static final int auth_follow_cb_unc = 2130837528;
    public static final int auth_title_back = 2130837529;
    public static final int bg_btn_input = 2130837547;
    public static final int bg_input = 2130837559;
    public static final int bg_input_edittext = 2130837561;
    public static final int bg_popwin = 2130837566;
    public static final int bg_tool_bar = 2130837574;
    public static final int bind_back_btn = 2130837577;
    public static final int bind_button = 2130837578;
    /**
     * Fields are ordered by name, not by value, so neighbouring lines need not hold neighbouring
     * numbers: black is 2130839236 while blue_point on the next line is 2130837664. Never derive
     * one id from another by arithmetic; read each one from its own field.
     */
    public static final int black = 2130839236;
    public static final int blue_point = 2130837664;
    public static final int btn_back_nor = 2130837730;
    public static final int btn_clear_phone = 2130837737;
    /**
     * Blank final, assigned 2130837740 in the static block below. It is not a constant variable,
     * so a label such as case DrawableIds.btn_comment_loadmore will not compile. Readers fetch its
     * value at run time, which initializes the class on first access. A change to its value in the
     * static block takes effect without recompiling callers.
     */
    public static final int btn_comment_loadmore;
    /**
     * Paired by name with the field above and also a blank final (2130837741 from the static
     * block). Code choosing between the two must read both at run time rather than treat them as
     * constants.
     */
    public static final int btn_comment_loadmore_night;
    /**
     * The _n and _s pairs, here 2130837742 and 2130837743, are separate ids. Replacing the
     * drawable behind one leaves the other unchanged, and each state needs its own field.
     */
    public static final int btn_comment_n = 2130837742;
    public static final int btn_comment_s = 2130837743;
    public static final int btn_html_n = 2130837750;
    public static final int btn_html_s = 2130837751;
    public static final int btn_title = 2130837786;
    public static final int btn_title_disable = 2130837787;
    public static final int btn_title_normal = 2130837788;
    public static final int btn_title_pressed = 2130837789;
    public static final int cancle_btn_n = 2130837799;
    public static final int cancle_btn_s = 2130837800;
    public static final int circle = 2130837822;
    public static final int classic_platform_corners_bg = 2130837823;
    public static final int comment_bg_list_item = 2130837825;
    public static final int comment_title_btn_bg = 2130837827;
    /**
     * Blank final set to 2130837849 in the static block, one below cv_loading's literal
     * 2130837850. Even so, only cv_loading can be used where a constant expression is required.
     */
    public static final int cv_indicator;
    public static final int cv_loading = 2130837850;
    public static final int dialog_bottom = 2130837861;
    public static final int dialog_center = 2130837862;
    public static final int dialog_green_btn = 2130837863;
    public static final int dialog_top = 2130837864;
    public static final int divider = 2130837866;
    public static final int divider_night = 2130837867;
    public static final int edit_comment_bg = 2130837880;
    public static final int edit_comment_btn = 2130837881;
    public static final int edittext_back = 2130837882;
    public static final int finish = 2130839244;
    public static final int green_btn_n = 2130837953;
    public static final int green_btn_s = 2130837954;
    public static final int html_small_back_btn = 2130838006;
    public static final int ic_bg_titlebar = 2130838019;
    public static final int ic_btn_titltbar_left_back = 2130838024;
    public static final int ic_btn_titltbar_left_back_nomal = 2130838025;
    public static final int ic_btn_titltbar_left_back_pressed = 2130838026;
    public static final int ic_close = 2130838028;
    public static final int ic_comment_no_net = 2130838029;
    /**
     * Blank final assigned 2130838033 in the static block, so it is resolved at run time and is
     * not usable in switch labels or annotations.
     */
    public static final int ic_default_head;
    public static final int ic_delete = 2130838034;
    public static final int ic_head = 2130838039;
    public static final int ic_launcher = 2130838045;
    public static final int ic_loading_circle = 2130838047;
    public static final int ic_new_remark = 2130838054;
    /**
     * Blank final (2130838056), and the _night field below is one too (2130838057). Both come from
     * the static block, so neither may serve as a case label.
     */
    public static final int ic_no_comment;
    public static final int ic_no_comment_night;
    public static final int ic_recommed = 2130838065;
    public static final int ic_remark = 2130838066;
    public static final int ic_star_empty = 2130838086;
    /**
     * Blank final set to 2130838087 in the static block. The four star ids interleave by value:
     * ic_star_empty 2130838086, ic_star_empty_large 2130838087, ic_star_full 2130838088,
     * ic_star_full_large 2130838089. Only the two without _large are constants.
     */
    public static final int ic_star_empty_large;
    public static final int ic_star_full = 2130838088;
    public static final int ic_star_full_large;
    public static final int ic_zan = 2130838095;
    public static final int img_cancel = 2130838229;
    public static final int light_blue_point = 2130838470;
    public static final int list_background = 2130839247;
    /**
     * First of twelve loadingNN frames, and the only one that is a blank final (2130838487,
     * assigned in the static block). The values are not evenly spaced: loading09 is 2130838495 but
     * loading10 is 2130838497. Computing frame n as loading01 + (n - 1) would therefore give a
     * wrong id for frames 10 to 12, so reference each field directly.
     */
    public static final int loading01;
    public static final int loading02 = 2130838488;
    public static final int loading03 = 2130838489;
    public static final int loading04 = 2130838490;
    public static final int loading05 = 2130838491;
    public static final int loading06 = 2130838492;
    public static final int loading07 = 2130838493;
    public static final int loading08 = 2130838494;
    public static final int loading09 = 2130838495;
    public static final int loading10 = 2130838497;
    public static final int loading11 = 2130838498;
    public static final int loading12 = 2130838499;
    /**
     * The logo_ names match the skyblue_logo_ names below by suffix, but the two sets differ.
     * skyblue_logo_neteasemicroblog and skyblue_logo_sohumicroblog have no logo_ counterpart, so
     * any mapping from one set to the other must allow for a missing entry.
     */
    public static final int logo_bluetooth = 2130838548;
    public static final int logo_douban = 2130838549;
    public static final int logo_dropbox = 2130838550;
    public static final int logo_email = 2130838551;
    public static final int logo_evernote = 2130838552;
    public static final int logo_facebook = 2130838553;
    public static final int logo_facebookmessenger = 2130838554;
    public static final int logo_flickr = 2130838555;
    public static final int logo_foursquare = 2130838556;
    public static final int logo_googleplus = 2130838557;
    public static final int logo_instagram = 2130838558;
    public static final int logo_instapaper = 2130838559;
    public static final int logo_kaixin = 2130838560;
    public static final int logo_kakaostory = 2130838561;
    public static final int logo_kakaotalk = 2130838562;
    public static final int logo_line = 2130838563;
    public static final int logo_linkedin = 2130838564;
    public static final int logo_mingdao = 2130838565;
    public static final int logo_pinterest = 2130838567;
    public static final int logo_pocket = 2130838568;
    public static final int logo_qq = 2130838569;
    public static final int logo_qzone = 2130838570;
    public static final int logo_renren = 2130838571;
    public static final int logo_shortmessage = 2130838572;
    public static final int logo_sinaweibo = 2130838573;
    public static final int logo_sohusuishenkan = 2130838575;
    public static final int logo_tencentweibo = 2130838576;
    public static final int logo_tumblr = 2130838577;
    public static final int logo_twitter = 2130838578;
    public static final int logo_vkontakte = 2130838579;
    public static final int logo_wechat = 2130838580;
    public static final int logo_wechatfavorite = 2130838581;
    public static final int logo_wechatmoments = 2130838582;
    public static final int logo_whatsapp = 2130838583;
    public static final int logo_yixin = 2130838584;
    public static final int logo_yixinmoments = 2130838585;
    public static final int logo_youdao = 2130838586;
    public static final int ltgray = 2130839248;
    public static final int ltyellow = 2130839249;
    public static final int pin = 2130838691;
    public static final int progress_horizontal = 2130838772;
    public static final int qihu_logo = 2130838788;
    public static final int radio_select = 2130839252;
    public static final int rating_star = 2130838805;
    public static final int round_default = 2130838828;
    public static final int round_select = 2130838858;
    public static final int send_message_btn_n = 2130838894;
    public static final int send_message_btn_s = 2130838895;
    public static final int skyblue_actionbar_back_btn = 2130838925;
    public static final int skyblue_actionbar_ok_btn = 2130838926;
    public static final int skyblue_editpage_bg = 2130838927;
    public static final int skyblue_editpage_close = 2130838928;
    public static final int skyblue_editpage_divider = 2130838929;
    public static final int skyblue_editpage_image_bg = 2130838930;
    public static final int skyblue_editpage_image_remove = 2130838931;
    /**
     * Each skyblue_logo_ name comes as a plain field and a _checked field, with the plain value
     * first and the checked one a single step higher, for example 2130838932 then 2130838933.
     * Still use the _checked field instead of adding one, since nothing in this class guarantees
     * the spacing.
     */
    public static final int skyblue_logo_bluetooth = 2130838932;
    public static final int skyblue_logo_bluetooth_checked = 2130838933;
    public static final int skyblue_logo_douban = 2130838934;
    public static final int skyblue_logo_douban_checked = 2130838935;
    public static final int skyblue_logo_dropbox = 2130838936;
    public static final int skyblue_logo_dropbox_checked = 2130838937;
    public static final int skyblue_logo_email = 2130838938;
    public static final int skyblue_logo_email_checked = 2130838939;
    public static final int skyblue_logo_evernote = 2130838940;
    public static final int skyblue_logo_evernote_checked = 2130838941;
    public static final int skyblue_logo_facebook = 2130838942;
    public static final int skyblue_logo_facebook_checked = 2130838943;
    public static final int skyblue_logo_facebookmessenger = 2130838944;
    public static final int skyblue_logo_facebookmessenger_checked = 2130838945;
    public static final int skyblue_logo_flickr = 2130838946;
    public static final int skyblue_logo_flickr_checked = 2130838947;
    public static final int skyblue_logo_foursquare = 2130838948;
    public static final int skyblue_logo_foursquare_checked = 2130838949;
    public static final int skyblue_logo_googleplus = 2130838950;
    public static final int skyblue_logo_googleplus_checked = 2130838951;
    public static final int skyblue_logo_instagram = 2130838952;
    public static final int skyblue_logo_instagram_checked = 2130838953;
    public static final int skyblue_logo_instapaper = 2130838954;
    public static final int skyblue_logo_instapaper_checked = 2130838955;
    public static final int skyblue_logo_kaixin = 2130838956;
    public static final int skyblue_logo_kaixin_checked = 2130838957;
    public static final int skyblue_logo_kakaostory = 2130838958;
    public static final int skyblue_logo_kakaostory_checked = 2130838959;
    public static final int skyblue_logo_kakaotalk = 2130838960;
    public static final int skyblue_logo_kakaotalk_checked = 2130838961;
    public static final int skyblue_logo_line = 2130838962;
    public static final int skyblue_logo_line_checked = 2130838963;
    public static final int skyblue_logo_linkedin = 2130838964;
    public static final int skyblue_logo_linkedin_checked = 2130838965;
    public static final int skyblue_logo_mingdao = 2130838966;
    public static final int skyblue_logo_mingdao_checked = 2130838967;
    public static final int skyblue_logo_neteasemicroblog = 2130838968;
    public static final int skyblue_logo_neteasemicroblog_checked = 2130838969;
    public static final int skyblue_logo_pinterest = 2130838970;
    public static final int skyblue_logo_pinterest_checked = 2130838971;
    public static final int skyblue_logo_pocket = 2130838972;
    public static final int skyblue_logo_pocket_checked = 2130838973;
    public static final int skyblue_logo_qq = 2130838974;
    public static final int skyblue_logo_qq_checked = 2130838975;
    public static final int skyblue_logo_qzone = 2130838976;
    public static final int skyblue_logo_qzone_checked = 2130838977;
    public static final int skyblue_logo_renren = 2130838978;
    public static final int skyblue_logo_renren_checked = 2130838979;
    public static final int skyblue_logo_shortmessage = 2130838980;
    public static final int skyblue_logo_shortmessage_checked = 2130838981;
    public static final int skyblue_logo_sinaweibo = 2130838982;
    public static final int skyblue_logo_sinaweibo_checked = 2130838983;
    public static final int skyblue_logo_sohumicroblog = 2130838984;
    public static final int skyblue_logo_sohumicroblog_checked = 2130838985;
    public static final int skyblue_logo_sohusuishenkan = 2130838986;
    public static final int skyblue_logo_sohusuishenkan_checked = 2130838987;
    public static final int skyblue_logo_tencentweibo = 2130838988;
    public static final int skyblue_logo_tencentweibo_checked = 2130838989;
    public static final int skyblue_logo_tumblr = 2130838990;
    public static final int skyblue_logo_tumblr_checked = 2130838991;
    public static final int skyblue_logo_twitter = 2130838992;
    public static final int skyblue_logo_twitter_checked = 2130838993;
    public static final int skyblue_logo_vkontakte = 2130838994;
    public static final int skyblue_logo_vkontakte_checked = 2130838995;
    public static final int skyblue_logo_wechat = 2130838996;
    public static final int skyblue_logo_wechat_checked = 2130838997;
    public static final int skyblue_logo_wechatfavorite = 2130838998;
    public static final int skyblue_logo_wechatfavorite_checked = 2130838999;
    public static final int skyblue_logo_wechatmoments = 2130839000;
    public static final int skyblue_logo_wechatmoments_checked = 2130839001;
    public static final int skyblue_logo_whatsapp = 2130839002;
    public static final int skyblue_logo_whatsapp_checked = 2130839003;
    public static final int skyblue_logo_yixin = 2130839004;
    public static final int skyblue_logo_yixin_checked = 2130839005;
    public static final int skyblue_logo_yixinmoments = 2130839006;
    public static final int skyblue_logo_yixinmoments_checked = 2130839007;
    public static final int skyblue_logo_youdao = 2130839008;
    public static final int skyblue_logo_youdao_checked = 2130839009;
    public static final int skyblue_platform_checked = 2130839010;
    public static final int skyblue_platform_checked_disabled = 2130839011;
    public static final int skyblue_platform_list_item = 2130839012;
    public static final int skyblue_platform_list_item_selected = 2130839013;
    public static final int skyblue_platform_list_selector = 2130839014;
    public static final int ssdk_auth_title_back = 2130839024;
    public static final int ssdk_back_arr = 2130839025;
    public static final int ssdk_logo = 2130839026;
    public static final int ssdk_oks_ptr_ptr = 2130839027;
    public static final int ssdk_oks_shake_to_share_back = 2130839028;
    public static final int ssdk_oks_yaoyiyao = 2130839029;
    public static final int ssdk_title_div = 2130839030;
    /**
     * The numbered template groups are not uniform. Groups 4, 5 and 7 add a _text id, group 5 also
     * has _close and group 7 has _kuang, while groups 1, 2, 3, 6 and 8 have only _bg, _detail and
     * _image. template_close stands apart from the numbered groups.
     */
    public static final int template_1_bg = 2130839083;
    public static final int template_1_detail = 2130839084;
    public static final int template_1_image = 2130839085;
    public static final int template_2_bg = 2130839086;
    public static final int template_2_detail = 2130839087;
    public static final int template_2_image = 2130839088;
    public static final int template_3_bg = 2130839089;
    public static final int template_3_detail = 2130839090;
    public static final int template_3_image = 2130839091;
    public static final int template_4_bg = 2130839092;
    public static final int template_4_detail = 2130839093;
    public static final int template_4_image = 2130839094;
    public static final int template_4_text = 2130839095;
    public static final int template_5_bg = 2130839096;
    public static final int template_5_close = 2130839097;
    public static final int template_5_detail = 2130839098;
    public static final int template_5_image = 2130839099;
    public static final int template_5_text = 2130839100;
    public static final int template_6_bg = 2130839101;
    public static final int template_6_detail = 2130839102;
    public static final int template_6_image = 2130839103;
    public static final int template_7_bg = 2130839104;
    public static final int template_7_detail = 2130839105;
    public static final int template_7_image = 2130839106;
    public static final int template_7_kuang = 2130839107;
    public static final int template_7_text = 2130839108;
    public static final int template_8_bg = 2130839109;
    public static final int template_8_detail = 2130839110;
    public static final int template_8_image = 2130839111;
    public static final int template_close = 2130839112;
    public static final int title_back = 2130839117;
    public static final int title_shadow = 2130839119;
    public static final int top_back_btn = 2130839123;
    public static final int top_back_n = 2130839124;
    public static final int top_back_s = 2130839125;
    public static final int topbar_bg = 2130839128;
    /**
     * transparent (2130839136) and transparent_background (2130839260) are unrelated ids despite
     * the shared prefix, and one cannot stand in for the other.
     */
    public static final int transparent = 2130839136;
    public static final int transparent_background = 2130839260;
    public static final int unfinish = 2130839261;
    public static final int update_dialog_bg = 2130839148;
    public static final int update_dialog_title_bg = 2130839149;
    public static final int web_bottom_btn_bg_close = 2130839190;
    public static final int web_bottom_btn_bg_left = 2130839191;
    public static final int web_bottom_btn_bg_left_1 = 2130839192;
    public static final int web_bottom_btn_bg_refresh = 2130839193;
    public static final int web_bottom_btn_bg_right = 2130839194;
    public static final int web_bottom_btn_bg_right_1 = 2130839195;
    public static final int web_bottom_btn_bg_share = 2130839196;
    public static final int web_bottom_btn_bg_stop = 2130839197;
    public static final int webview_bottom_btn_close_n = 2130839198;
    public static final int webview_bottom_btn_close_s = 2130839199;
    /**
     * The _1 variants exist only for the left and right buttons: webview_bottom_btn_left_n_1,
     * webview_bottom_btn_right_n_1 and web_bottom_btn_bg_left_1/right_1. Every other bottom button
     * has just an _n and an _s field.
     */
    public static final int webview_bottom_btn_left_n = 2130839200;
    public static final int webview_bottom_btn_left_n_1 = 2130839201;
    public static final int webview_bottom_btn_left_s = 2130839202;
    public static final int webview_bottom_btn_refresh_n = 2130839203;
    public static final int webview_bottom_btn_refresh_s = 2130839204;
    public static final int webview_bottom_btn_right_n = 2130839205;
    public static final int webview_bottom_btn_right_n_1 = 2130839206;
    public static final int webview_bottom_btn_right_s = 2130839207;
    public static final int webview_bottom_btn_share_n = 2130839208;
    public static final int webview_bottom_btn_share_s = 2130839209;
    public static final int webview_bottom_btn_stop_n = 2130839210;
    public static final int webview_bottom_btn_stop_s = 2130839211;
    public static final int webview_btn_refresh_bg = 2130839212;
    public static final int webview_tool_bar_bg = 2130839213;
    public static final int white_btn = 2130839218;
    public static final int widget_edit_block_bg_normal = 2130839263;
    public static final int wrong = 2130839264;

    static {
        // Runs once, at class initialization, and assigns each of the nine blank finals declared
        // above exactly once. The compiler rejects the class if a blank final is left unassigned
        // or assigned twice, so adding or removing a blank-final field needs a matching line here.
        // Any read from another class triggers this initialization first.
        btn_comment_loadmore = 2130837740;
        btn_comment_loadmore_night = 2130837741;
        cv_indicator = 2130837849;
        ic_default_head = 2130838033;
        ic_no_comment = 2130838056;
        ic_no_comment_night = 2130838057;
        ic_star_empty_large = 2130838087;
        ic_star_full_large = 2130838089;
        // Assigned last. Every right-hand side in this block is a literal and no statement reads
        // another field, so the order of these assignments changes no value.
        loading01 = 2130838487;
    }
}
