/*
 * Declares a flat table of named int constants, such as share icons, platform logos, toolbar
 * pieces, dialog and template images, that the rest of the program reads by name. Every value is a
 * hexadecimal literal beginning 0x7f02, which makes a value pasted in from one of the sibling
 * constant classes easy to spot. The class has no state and no behaviour. Because each field is
 * static, final and set from a constant expression, javac copies the value into every class that
 * reads it. Readers therefore keep the old number until they are recompiled, and the fields can
 * also serve as switch case labels.
 */
package cn.callalin.android.share;

/**
 * Final, with no declared constructor, so Java supplies a public no-argument one; an instance
 * would carry nothing, since every member is static.
 */
public final class DrawableRes {

    /**
     * Separate from transparent_background (0x7f0206dc) further down; the two names hold different
     * values, so using one in place of the other selects a different image.
     */
    public static final int transparent = 0x7f020660;   // 透明

    //分享的图标
    public static final int sina_weibo = 0x7f02058a;    //新浪微博
    public static final int wechat_friend = 0x7f0206af; //微信
    public static final int qzone = 0x7f02050f;         //QQ空间
    public static final int qq_friend = 0x7f020505;     //QQ好友
    public static final int qq_weibo = 0x7f020506;      //腾讯微博
    /**
     * Holds 0x7f0206ae, one below wechat_friend's 0x7f0206af, and differs from both logo_wechat
     * (0x7f020434) and skyblue_logo_wechat (0x7f0205d4); code must name the exact constant it
     * needs.
     */
    public static final int wechat = 0x7f0206ae;

    public static final int white_point = 0x7f0206b3;
    public static final int gray_point = 0x7f0201c0;
    public static final int pin = 0x7f0204a3;
    public static final int blue_point = 0x7f0200a0;


    /**
     * auth_title_back, ssdk_auth_title_back and title_back are three separate values (0x7f020019,
     * 0x7f0205f0, 0x7f02064d), not aliases of one image.
     */
    public static final int auth_title_back = 0x7f020019;
    public static final int auth_follow_cb_chd = 0x7f020017;
    public static final int auth_follow_cb_unc = 0x7f020018;
    /**
     * The ssdk_ constants here and ssdk_title_div below take the seven consecutive values
     * 0x7f0205f0 to 0x7f0205f6 in name order, so ssdk_logo at 0x7f0205f2 sits between
     * ssdk_back_arr and ssdk_oks_ptr_ptr.
     */
    public static final int ssdk_logo = 0x7f0205f2;
    public static final int ssdk_auth_title_back = 0x7f0205f0;
    public static final int ssdk_back_arr = 0x7f0205f1;
    public static final int ssdk_oks_ptr_ptr = 0x7f0205f3;
    public static final int ssdk_oks_shake_to_share_back = 0x7f0205f4;
    public static final int ssdk_oks_yaoyiyao = 0x7f0205f5;

    public static final int title_back = 0x7f02064d;

    public static final int ssdk_title_div = 0x7f0205f6;
    public static final int title_background = 0x7f02064e;
    public static final int title_shadow = 0x7f02064f;
    public static final int top_back_btn = 0x7f020653;
    public static final int top_back_n = 0x7f020654;
    public static final int top_back_s = 0x7f020655;
    public static final int topbar_bg = 0x7f020658;

    public static final int bg_tool_bar = 0x7f020046;
    public static final int progress_horizontal = 0x7f0204f4;

    /**
     * Values do not follow line order: web_bottom_btn_bg_left (0x7f020697) is one below
     * web_bottom_btn_bg_left_1 (0x7f020698), and the right pair at 0x7f02069a and 0x7f02069b is
     * the same, so a value cannot be inferred from where its line sits.
     */
    public static final int web_bottom_btn_bg_close = 0x7f020696;
    public static final int web_bottom_btn_bg_left_1 = 0x7f020698;
    public static final int web_bottom_btn_bg_left = 0x7f020697;
    public static final int web_bottom_btn_bg_refresh = 0x7f020699;
    public static final int web_bottom_btn_bg_right_1 = 0x7f02069b;
    public static final int web_bottom_btn_bg_right = 0x7f02069a;
    public static final int web_bottom_btn_bg_share = 0x7f02069c;
    public static final int web_bottom_btn_bg_stop = 0x7f02069d;
    public static final int login_account_def_head = 0x7f0203fd;
    /**
     * login_select_bg through login_select_wx run contiguously from 0x7f02040c to 0x7f020411, with
     * login_titlebar_bg next at 0x7f020412; the other login_ constants further down fall between
     * 0x7f0203fd and 0x7f02040b.
     */
    public static final int login_select_bg = 0x7f02040c;
    public static final int login_select_icon = 0x7f02040d;
    public static final int login_select_phone = 0x7f02040e;
    public static final int login_select_qq = 0x7f02040f;
    public static final int login_select_title = 0x7f020410;
    public static final int login_select_wx = 0x7f020411;
    public static final int login_titlebar_bg = 0x7f020412;

    public static final int selector_account_gender = 0x7f02055a;

    public static final int btn_back_nor = 0x7f0200e2;

    public static final int login_reg_title = 0x7f02040b;

    /**
     * The 39 logo_ constants from here to logo_youdao take consecutive values 0x7f020414 to
     * 0x7f02043a in the alphabetical order of their names, for example logo_qq 0x7f020429 then
     * logo_qzone 0x7f02042a, so there is no spare value between any two of them.
     */
    public static final int logo_bluetooth = 0x7f020414; //蓝牙
    public static final int logo_douban = 0x7f020415; //豆瓣
    public static final int logo_dropbox = 0x7f020416; //dropbox
    public static final int logo_email = 0x7f020417;
    public static final int logo_evernote = 0x7f020418; //evernote
    public static final int logo_facebook = 0x7f020419; //facebook
    public static final int logo_facebookmessenger = 0x7f02041a; //facebookmessenger
    public static final int logo_flickr = 0x7f02041b;
    public static final int logo_foursquare = 0x7f02041c;
    public static final int logo_googleplus = 0x7f02041d;
    public static final int logo_instagram = 0x7f02041e;
    public static final int logo_instapaper = 0x7f02041f;
    public static final int logo_kaixin = 0x7f020420;
    public static final int logo_kakaostory = 0x7f020421;
    public static final int logo_kakaotalk = 0x7f020422;
    public static final int logo_line = 0x7f020423;
    public static final int logo_linkedin = 0x7f020424;

    /**
     * The blank line above only splits the declarations; the values carry on without a gap,
     * logo_linkedin 0x7f020424 then logo_mingdao 0x7f020425.
     */
    public static final int logo_mingdao = 0x7f020425; //明道
    public static final int logo_neteasemicroblog = 0x7f020426;
    public static final int logo_pinterest = 0x7f020427;
    public static final int logo_pocket = 0x7f020428;

    public static final int logo_qq = 0x7f020429;
    /**
     * logo_qzone (0x7f02042a) is distinct from qzone (0x7f02050f) near the top and from
     * skyblue_logo_qzone (0x7f0205c0); the same split applies to logo_sinaweibo, sina_weibo and
     * skyblue_logo_sinaweibo.
     */
    public static final int logo_qzone = 0x7f02042a;
    public static final int logo_renren = 0x7f02042b;
    public static final int logo_shortmessage = 0x7f02042c;
    public static final int logo_sinaweibo = 0x7f02042d;
    public static final int logo_sohumicroblog = 0x7f02042e;
    public static final int logo_sohusuishenkan = 0x7f02042f;
    public static final int logo_tencentweibo = 0x7f020430;
    public static final int logo_tumblr = 0x7f020431;
    public static final int logo_twitter = 0x7f020432;
    public static final int logo_vkontakte = 0x7f020433;
    public static final int logo_wechat = 0x7f020434;
    public static final int logo_wechatfavorite = 0x7f020435;
    public static final int logo_wechatmoments = 0x7f020436;
    public static final int logo_whatsapp = 0x7f020437;
    public static final int logo_yixin = 0x7f020438;
    public static final int logo_yixinmoments = 0x7f020439;
    public static final int logo_youdao = 0x7f02043a;

    public static final int radio_select = 0x7f0206d4;


    /**
     * share_ui_title (0x7f020582) lies among the share_ values further down, between
     * share_tankuang_line (0x7f020580) and share_vp_back (0x7f020583).
     */
    public static final int share_ui_title = 0x7f020582;

    public static final int img_cancel = 0x7f0202d5;
    /**
     * skyblue_actionbar_back_btn at 0x7f02058d starts one unbroken run of skyblue_ values that
     * ends with skyblue_platform_list_selector at 0x7f0205e6; the actionbar, editpage, logo and
     * platform constants fill it in that value order.
     */
    public static final int skyblue_actionbar_back_btn = 0x7f02058d;
    public static final int skyblue_actionbar_ok_btn = 0x7f02058e;

    public static final int skyblue_editpage_bg = 0x7f02058f;
    public static final int skyblue_editpage_close = 0x7f020590;
    public static final int skyblue_editpage_divider = 0x7f020591;
    public static final int skyblue_editpage_image_bg = 0x7f020592;
    public static final int skyblue_editpage_image_remove = 0x7f020593;
    /**
     * The five skyblue_platform_ values, 0x7f0205e2 to 0x7f0205e6, come straight after
     * skyblue_logo_youdao_checked (0x7f0205e1) even though they are declared above the logo list.
     */
    public static final int skyblue_platform_checked = 0x7f0205e2;
    public static final int skyblue_platform_checked_disabled = 0x7f0205e3;
    public static final int skyblue_platform_list_item = 0x7f0205e4;
    public static final int skyblue_platform_list_item_selected = 0x7f0205e5;
    public static final int skyblue_platform_list_selector = 0x7f0205e6;

    // SkyBlue 图标
    public static final int skyblue_logo_bluetooth = 0x7f020594;
    public static final int skyblue_logo_bluetooth_checked = 0x7f020595;
    /**
     * Each platform here has a plain constant followed by a _checked one exactly one higher, e.g.
     * skyblue_logo_bluetooth 0x7f020594 and skyblue_logo_bluetooth_checked 0x7f020595; the 39
     * pairs use the same platform names as the logo_ list and fill 0x7f020594 to 0x7f0205e1.
     */
    public static final int skyblue_logo_douban = 0x7f020596;
    public static final int skyblue_logo_douban_checked = 0x7f020597;
    public static final int skyblue_logo_dropbox = 0x7f020598;
    public static final int skyblue_logo_dropbox_checked = 0x7f020599;
    public static final int skyblue_logo_email = 0x7f02059a;
    public static final int skyblue_logo_email_checked = 0x7f02059b;
    public static final int skyblue_logo_evernote = 0x7f02059c;
    public static final int skyblue_logo_evernote_checked = 0x7f02059d;
    public static final int skyblue_logo_facebook = 0x7f02059e;
    public static final int skyblue_logo_facebook_checked = 0x7f02059f;
    public static final int skyblue_logo_facebookmessenger = 0x7f0205a0;
    public static final int skyblue_logo_facebookmessenger_checked = 0x7f0205a1;
    public static final int skyblue_logo_flickr = 0x7f0205a2;
    public static final int skyblue_logo_flickr_checked = 0x7f0205a3;
    public static final int skyblue_logo_foursquare = 0x7f0205a4;
    public static final int skyblue_logo_foursquare_checked = 0x7f0205a5;
    public static final int skyblue_logo_googleplus = 0x7f0205a6;
    public static final int skyblue_logo_googleplus_checked = 0x7f0205a7;
    public static final int skyblue_logo_instagram = 0x7f0205a8;
    public static final int skyblue_logo_instagram_checked = 0x7f0205a9;
    public static final int skyblue_logo_instapaper = 0x7f0205aa;
    public static final int skyblue_logo_instapaper_checked = 0x7f0205ab;
    public static final int skyblue_logo_kaixin = 0x7f0205ac;
    public static final int skyblue_logo_kaixin_checked = 0x7f0205ad;
    public static final int skyblue_logo_kakaostory = 0x7f0205ae;
    public static final int skyblue_logo_kakaostory_checked = 0x7f0205af;
    public static final int skyblue_logo_kakaotalk = 0x7f0205b0;
    public static final int skyblue_logo_kakaotalk_checked = 0x7f0205b1;
    public static final int skyblue_logo_line = 0x7f0205b2;
    public static final int skyblue_logo_line_checked = 0x7f0205b3;
    public static final int skyblue_logo_linkedin = 0x7f0205b4;
    public static final int skyblue_logo_linkedin_checked = 0x7f0205b5;
    public static final int skyblue_logo_mingdao = 0x7f0205b6;
    public static final int skyblue_logo_mingdao_checked = 0x7f0205b7;
    public static final int skyblue_logo_neteasemicroblog = 0x7f0205b8;
    public static final int skyblue_logo_neteasemicroblog_checked = 0x7f0205b9;
    public static final int skyblue_logo_pinterest = 0x7f0205ba;
    public static final int skyblue_logo_pinterest_checked = 0x7f0205bb;
    public static final int skyblue_logo_pocket = 0x7f0205bc;
    public static final int skyblue_logo_pocket_checked = 0x7f0205bd;
    /**
     * The pairing holds across the whole list. For example, skyblue_logo_qq is 0x7f0205be and
     * skyblue_logo_qq_checked is 0x7f0205bf. Within this run an even last hex digit therefore
     * belongs to a plain image and an odd one to its _checked image.
     */
    public static final int skyblue_logo_qq = 0x7f0205be;
    public static final int skyblue_logo_qq_checked = 0x7f0205bf;
    public static final int skyblue_logo_qzone = 0x7f0205c0;
    public static final int skyblue_logo_qzone_checked = 0x7f0205c1;
    public static final int skyblue_logo_renren = 0x7f0205c2;
    public static final int skyblue_logo_renren_checked = 0x7f0205c3;
    public static final int skyblue_logo_shortmessage = 0x7f0205c4;
    public static final int skyblue_logo_shortmessage_checked = 0x7f0205c5;
    public static final int skyblue_logo_sinaweibo = 0x7f0205c6;
    public static final int skyblue_logo_sinaweibo_checked = 0x7f0205c7;
    public static final int skyblue_logo_sohumicroblog = 0x7f0205c8;
    public static final int skyblue_logo_sohumicroblog_checked = 0x7f0205c9;
    public static final int skyblue_logo_sohusuishenkan = 0x7f0205ca;
    public static final int skyblue_logo_sohusuishenkan_checked = 0x7f0205cb;
    public static final int skyblue_logo_tencentweibo = 0x7f0205cc;
    public static final int skyblue_logo_tencentweibo_checked = 0x7f0205cd;
    public static final int skyblue_logo_tumblr = 0x7f0205ce;
    public static final int skyblue_logo_tumblr_checked = 0x7f0205cf;
    public static final int skyblue_logo_twitter = 0x7f0205d0;
    public static final int skyblue_logo_twitter_checked = 0x7f0205d1;
    public static final int skyblue_logo_vkontakte = 0x7f0205d2;
    public static final int skyblue_logo_vkontakte_checked = 0x7f0205d3;
    public static final int skyblue_logo_wechat = 0x7f0205d4;
    public static final int skyblue_logo_wechat_checked = 0x7f0205d5;
    public static final int skyblue_logo_wechatfavorite = 0x7f0205d6;
    public static final int skyblue_logo_wechatfavorite_checked = 0x7f0205d7;
    public static final int skyblue_logo_wechatmoments = 0x7f0205d8;
    public static final int skyblue_logo_wechatmoments_checked = 0x7f0205d9;
    public static final int skyblue_logo_whatsapp = 0x7f0205da;
    public static final int skyblue_logo_whatsapp_checked = 0x7f0205db;
    public static final int skyblue_logo_yixin = 0x7f0205dc;
    public static final int skyblue_logo_yixin_checked = 0x7f0205dd;
    public static final int skyblue_logo_yixinmoments = 0x7f0205de;
    public static final int skyblue_logo_yixinmoments_checked = 0x7f0205df;
    public static final int skyblue_logo_youdao = 0x7f0205e0;
    public static final int skyblue_logo_youdao_checked = 0x7f0205e1;


    /**
     * These share_ values are not in line order: share_tankuang_boy (0x7f02057e) is below
     * share_tankuang_girl (0x7f02057f), and share_button_cancel_n (0x7f020576) below
     * share_button_cancel_s (0x7f020577).
     */
    public static final int share_tankuang_girl = 0x7f02057f;
    public static final int share_tankuang_boy = 0x7f02057e;
    public static final int share_tankuang_line = 0x7f020580;
    public static final int share_select_login_top_bg = 0x7f02057c;

    public static final int share_vp_back = 0x7f020583;
    public static final int share_login_btn_close = 0x7f02057a;
    public static final int share_button_cancel_s = 0x7f020577;
    public static final int share_button_cancel_n = 0x7f020576;

    /**
     * selector_login_btn_title_back (0x7f020569) is a different constant from login_btn_title_back
     * (0x7f0203ff) further down.
     */
    public static final int selector_login_btn_next_bg = 0x7f020568;
    public static final int selector_login_btn_title_back = 0x7f020569;

    public static final int webview_btn_refresh_bg = 0x7f0206ac;

    public static final int edittext_back = 0x7f02017a;

    public static final int template_close = 0x7f020648;
    public static final int template_8_image = 0x7f020647;
    public static final int template_4_detail = 0x7f020635;

    /**
     * ic_account_loading and the five ic_account_tip_ constants hold consecutive values 0x7f0201f7
     * to 0x7f0201fc; ic_launcher (0x7f02021d) and app_icon (0x7f02000c) are two different values.
     */
    public static final int ic_launcher = 0x7f02021d;
    public static final int ic_account_loading = 0x7f0201f7;
    public static final int ic_account_tip_baojia = 0x7f0201f8;
    public static final int ic_account_tip_jiakao = 0x7f0201f9;
    public static final int ic_account_tip_toutiao = 0x7f0201fa;
    public static final int ic_account_tip_weizhang = 0x7f0201fb;
    public static final int ic_account_tip_xiaomi = 0x7f0201fc;


    public static final int send_message_btn_n = 0x7f02056e;
    public static final int send_message_btn_s = 0x7f02056f;
    public static final int qihu_logo = 0x7f020504;
    public static final int btn_share_cancel = 0x7f020110;
    public static final int btn_html_n = 0x7f0200f6;
    public static final int btn_html_s = 0x7f0200f7;
    public static final int html_small_back_btn = 0x7f0201f6;
    public static final int app_icon = 0x7f02000c;


    public static final int white_btn = 0x7f0206b2;
    public static final int green_btn_n = 0x7f0201c1;
    public static final int update_dialog_bg = 0x7f02066c;
    public static final int update_dialog_title_bg = 0x7f02066d;

    public static final int green_btn_s = 0x7f0201c2;
    public static final int dialog_green_btn = 0x7f020167;

    public static final int login_btn_title_back = 0x7f0203ff;

    public static final int selector_account_btn_item_bg = 0x7f020559;
    public static final int btn_cancel_back = 0x7f0200e7;

    public static final int btn_clear_phone = 0x7f0200e9;


    /**
     * cancle_btn_n and cancle_btn_s (0x7f020127, 0x7f020128) are separate from
     * share_button_cancel_n and _s, btn_share_cancel and img_cancel; each of these names maps to
     * its own value.
     */
    public static final int cancle_btn_n = 0x7f020127;
    public static final int cancle_btn_s = 0x7f020128;

    public static final int light_blue_point = 0x7f0203c6;

    /**
     * The fourteen webview_bottom_btn_ values run from 0x7f02069e to 0x7f0206ab, right after the
     * web_bottom_btn_bg_ run (0x7f020696 to 0x7f02069d). With webview_btn_refresh_bg and
     * webview_tool_bar_bg, the run continues unbroken to 0x7f0206ad.
     */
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
    public static final int webview_bottom_btn_share_n = 0x7f0206a8;
    public static final int webview_bottom_btn_share_s = 0x7f0206a9;
    public static final int webview_bottom_btn_stop_n = 0x7f0206aa;
    public static final int webview_bottom_btn_stop_s = 0x7f0206ab;

    /**
     * wrong, finish, unfinish, transparent_background, list_background, ltyellow, ltgray,
     * radio_select, black and widget_edit_block_bg_normal hold the highest values in this class,
     * 0x7f0206c4 to 0x7f0206e0, though their lines are scattered.
     */
    public static final int wrong = 0x7f0206e0;

    public static final int finish = 0x7f0206cc;
    public static final int unfinish = 0x7f0206dd;
    public static final int transparent_background = 0x7f0206dc;

    public static final int list_background = 0x7f0206cf;

    public static final int ltyellow = 0x7f0206d1;
    public static final int ltgray = 0x7f0206d0;

    public static final int webview_tool_bar_bg = 0x7f0206ad;

    public static final int widget_edit_block_bg_normal = 0x7f0206df;

    public static final int bind_button = 0x7f02004a;

    public static final int login_btn_title_normal = 0x7f020401;
    /**
     * The template constants are spread over many lines, but their values run by template number
     * and then by name. They take 30 consecutive values from template_1_bg at 0x7f02062b to
     * template_close at 0x7f020648. For example, template_2_image is 0x7f020630 even though it is
     * declared after template_5_text.
     */
    public static final int template_1_bg = 0x7f02062b;
    public static final int template_2_bg = 0x7f02062e;

    public static final int bind_back_btn = 0x7f020049;
    public static final int classic_platform_corners_bg = 0x7f02013f;

    public static final int template_1_detail = 0x7f02062c;

    public static final int template_1_image = 0x7f02062d;

    public static final int template_2_detail = 0x7f02062f;
    public static final int template_3_bg = 0x7f020631;
    public static final int template_3_detail = 0x7f020632;
    public static final int template_3_image = 0x7f020633;
    public static final int template_4_bg = 0x7f020634;
    public static final int template_4_image = 0x7f020636;
    public static final int template_4_text = 0x7f020637;
    public static final int template_5_bg = 0x7f020638;
    public static final int template_5_close = 0x7f020639;
    public static final int template_5_detail = 0x7f02063a;
    /**
     * The login_icon_ lines mixed in with the templates keep their own run: login_icon_account
     * 0x7f020404, login_icon_jkbd 0x7f020405, login_icon_password 0x7f020406, then
     * login_icon_qctt, login_icon_wz and login_icon_xmsj at 0x7f020407 to 0x7f020409.
     */
    public static final int login_icon_account = 0x7f020404;
    public static final int login_icon_jkbd = 0x7f020405;
    public static final int login_icon_password = 0x7f020406;
    public static final int template_5_image = 0x7f02063b;
    public static final int template_5_text = 0x7f02063c;
    public static final int login_btn_title_disable = 0x7f020400;
    public static final int template_2_image = 0x7f020630;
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

    /**
     * black (0x7f0206c4) is a separate value from ltgray, ltyellow and the other background
     * constants above.
     */
    public static final int black = 0x7f0206c4;
    public static final int login_btn_title_pressed = 0x7f020402;
    public static final int login_ic_jiantou = 0x7f020403;

    public static final int login_icon_qctt = 0x7f020407;
    public static final int login_icon_wz = 0x7f020408;
    public static final int login_icon_xmsj = 0x7f020409;

}
