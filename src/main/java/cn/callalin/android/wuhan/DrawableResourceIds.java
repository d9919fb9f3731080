/*
 * Re-exports drawable resource IDs under a second class name, giving each public static final int
 * field the value of the same-named R.drawable field. The class holds no state besides these
 * constants and has no methods, so the only dependency is on the generated R class at compile time
 * and at class initialization. Code elsewhere can pass any of these ints wherever the platform
 * expects a drawable resource ID. Field order carries no meaning, because every lookup is by name.
 */
package cn.callalin.android.wuhan;

/**
 * Declared final, so no subclass can add or shadow entries. Every member is static, so callers
 * read the fields through the class name and never need an instance. Each field name must have a
 * matching entry in R.drawable. If a drawable resource is renamed or removed, this class stops
 * compiling until the field is renamed or deleted to match.
 */
public final class DrawableResourceIds {

  /**
   * Every initializer follows this pattern: a same-named copy of an R.drawable field, with no
   * arithmetic, lookup or fallback. If the R field is itself a compile-time constant, this field
   * is one too. The Java compiler then copies its value into every class that reads it, so callers
   * must be recompiled after resource IDs change. Otherwise the value is read once, when this
   * class is initialized, and stays fixed for the life of the process.
   */
  public static final int app_icon = R.drawable.app_icon;
  /**
   * The _chd and _unc entries are two separate IDs with no link between them in this class. Code
   * that switches a view between them has to pick the constant itself. Both R entries must exist
   * for this class to compile.
   */
  public static final int auth_follow_cb_chd = R.drawable.auth_follow_cb_chd;
  public static final int auth_follow_cb_unc = R.drawable.auth_follow_cb_unc;
  public static final int auth_title_back = R.drawable.auth_title_back;
  /**
   * This class checks nothing about a value: not its range or sign, not whether it is zero, and
   * not whether two fields share a value. Any such check happens in the code that consumes the ID.
   */
  public static final int bg_tool_bar = R.drawable.bg_tool_bar;
  public static final int bind_back_btn = R.drawable.bind_back_btn;
  public static final int bind_button = R.drawable.bind_button;
  public static final int black = R.drawable.black;
  public static final int blue_point = R.drawable.blue_point;
  /**
   * Names ending in _nor, _n or _s appear as separate constants throughout the file. This class
   * never derives one member of such a pair from the other. Each must be looked up by its own
   * name, and a missing counterpart only shows up as a compile error for the field that refers to
   * it.
   */
  public static final int btn_back_nor = R.drawable.btn_back_nor;
  public static final int btn_cancel_back = R.drawable.btn_cancel_back;
  public static final int btn_clear_phone = R.drawable.btn_clear_phone;
  /**
   * Like btn_html_s below it, this ID is copied unchanged. Reordering the two lines changes
   * neither value, because each initializer reads only its own R field and never the field above
   * it.
   */
  public static final int btn_html_n = R.drawable.btn_html_n;
  public static final int btn_html_s = R.drawable.btn_html_s;
  public static final int btn_share_cancel = R.drawable.btn_share_cancel;
  /**
   * The cancle_ spelling is kept as it stands because the field name has to match the resource
   * name in R.drawable exactly. Correcting only one side would break compilation.
   */
  public static final int cancle_btn_n = R.drawable.cancle_btn_n;
  public static final int cancle_btn_s = R.drawable.cancle_btn_s;
  /**
   * Placed among the c-prefixed entries rather than with the other mc_ entry further down.
   * Placement has no effect on the value, since a field is found by name and never by position.
   */
  public static final int mc_circle = R.drawable.mc_circle;
  public static final int classic_platform_corners_bg = R.drawable.classic_platform_corners_bg;
  /**
   * default_ptr_flip and default_ptr_rotate are independent IDs. Choosing between them is up to
   * the calling code, and this class offers no default or fallback if neither is wanted.
   */
  public static final int default_ptr_flip = R.drawable.default_ptr_flip;
  public static final int default_ptr_rotate = R.drawable.default_ptr_rotate;
  public static final int dialog_green_btn = R.drawable.dialog_green_btn;
  public static final int html_small_back_btn = R.drawable.html_small_back_btn;
  public static final int edittext_back = R.drawable.edittext_back;
  public static final int finish = R.drawable.finish;
  public static final int gray_point = R.drawable.gray_point;
  public static final int green_btn_n = R.drawable.green_btn_n;
  public static final int green_btn_s = R.drawable.green_btn_s;
  /**
   * The ic_account_ entries start with a loading image followed by several tip images. Each maps
   * one-to-one to an R field of the same name, so adding a new tip image needs both a resource and
   * a new line here.
   */
  public static final int ic_account_loading = R.drawable.ic_account_loading;
  public static final int ic_account_tip_baojia = R.drawable.ic_account_tip_baojia;
  public static final int ic_account_tip_jiakao = R.drawable.ic_account_tip_jiakao;
  public static final int ic_account_tip_toutiao = R.drawable.ic_account_tip_toutiao;
  public static final int ic_account_tip_weizhang = R.drawable.ic_account_tip_weizhang;
  public static final int ic_account_tip_xiaomi = R.drawable.ic_account_tip_xiaomi;
  /**
   * ic_launcher and app_icon at the top of the file are distinct fields. Whether their values
   * differ depends entirely on the R class, and nothing here makes one an alias of the other.
   */
  public static final int ic_launcher = R.drawable.ic_launcher;
  public static final int ic_pulltorefresh_arrow = R.drawable.ic_pulltorefresh_arrow;
  /**
   * Field names are used as they stand, such as img_cancel here next to btn_cancel_back and
   * btn_share_cancel above. This class does not group or merge them, even where the names look
   * related.
   */
  public static final int img_cancel = R.drawable.img_cancel;
  public static final int indicator_arrow = R.drawable.indicator_arrow;
  public static final int indicator_bg_bottom = R.drawable.indicator_bg_bottom;
  public static final int indicator_bg_top = R.drawable.indicator_bg_top;
  public static final int light_blue_point = R.drawable.light_blue_point;
  public static final int list_background = R.drawable.list_background;
  /**
   * Out of alphabetical order, between list_background and ltgray. Because initializers only read
   * R, this position is harmless, and moving the line would change nothing at runtime.
   */
  public static final int mc_toast_with_image_view_bg = R.drawable.mc_toast_with_image_view_bg;
  public static final int ltgray = R.drawable.ltgray;
  public static final int ltyellow = R.drawable.ltyellow;
  /**
   * The login_ entries are plain copies like every other field. Grouping them by prefix is only a
   * naming convention and is not enforced by any code in this class.
   */
  public static final int login_account_def_head = R.drawable.login_account_def_head;
  /**
   * The login_btn_title_ set has separate back, disable, normal and pressed IDs. A selector-style
   * choice among them is not made here; the constant named selector_login_btn_title_back further
   * down is just another resource ID copied in the same way.
   */
  public static final int login_btn_title_back = R.drawable.login_btn_title_back;
  public static final int login_btn_title_disable = R.drawable.login_btn_title_disable;
  public static final int login_btn_title_normal = R.drawable.login_btn_title_normal;
  public static final int login_btn_title_pressed = R.drawable.login_btn_title_pressed;
  public static final int login_ic_jiantou = R.drawable.login_ic_jiantou;
  public static final int login_icon_account = R.drawable.login_icon_account;
  public static final int login_icon_jkbd = R.drawable.login_icon_jkbd;
  public static final int login_icon_password = R.drawable.login_icon_password;
  public static final int login_icon_qctt = R.drawable.login_icon_qctt;
  public static final int login_icon_wz = R.drawable.login_icon_wz;
  public static final int login_icon_xmsj = R.drawable.login_icon_xmsj;
  /**
   * login_reg_title sits between the login_icon_ and login_select_ runs. Its value, like every
   * value here, is whatever R.drawable.login_reg_title holds, so no neighbour can affect it.
   */
  public static final int login_reg_title = R.drawable.login_reg_title;
  public static final int login_select_bg = R.drawable.login_select_bg;
  public static final int login_select_icon = R.drawable.login_select_icon;
  public static final int login_select_phone = R.drawable.login_select_phone;
  public static final int login_select_qq = R.drawable.login_select_qq;
  public static final int login_select_title = R.drawable.login_select_title;
  public static final int login_select_wx = R.drawable.login_select_wx;
  public static final int login_titlebar_bg = R.drawable.login_titlebar_bg;
  /**
   * The logo_ run lists one ID per name suffix. The skyblue_logo_ run later repeats each suffix
   * with a plain and a _checked variant. This class holds no table linking a logo_ entry to its
   * skyblue_ counterparts, so code that maps between them must build the names itself.
   */
  public static final int logo_bluetooth = R.drawable.logo_bluetooth;
  public static final int logo_douban = R.drawable.logo_douban;
  public static final int logo_dropbox = R.drawable.logo_dropbox;
  public static final int logo_email = R.drawable.logo_email;
  public static final int logo_evernote = R.drawable.logo_evernote;
  public static final int logo_facebook = R.drawable.logo_facebook;
  public static final int logo_facebookmessenger = R.drawable.logo_facebookmessenger;
  public static final int logo_flickr = R.drawable.logo_flickr;
  public static final int logo_foursquare = R.drawable.logo_foursquare;
  public static final int logo_googleplus = R.drawable.logo_googleplus;
  public static final int logo_instagram = R.drawable.logo_instagram;
  public static final int logo_instapaper = R.drawable.logo_instapaper;
  public static final int logo_kaixin = R.drawable.logo_kaixin;
  public static final int logo_kakaostory = R.drawable.logo_kakaostory;
  public static final int logo_kakaotalk = R.drawable.logo_kakaotalk;
  public static final int logo_line = R.drawable.logo_line;
  public static final int logo_linkedin = R.drawable.logo_linkedin;
  public static final int logo_mingdao = R.drawable.logo_mingdao;
  public static final int logo_neteasemicroblog = R.drawable.logo_neteasemicroblog;
  public static final int logo_pinterest = R.drawable.logo_pinterest;
  public static final int logo_pocket = R.drawable.logo_pocket;
  /**
   * logo_qq and logo_qzone here are separate from the qq_friend, qq_weibo and qzone fields further
   * down. Each reads a different R field, and none is defined in terms of another.
   */
  public static final int logo_qq = R.drawable.logo_qq;
  public static final int logo_qzone = R.drawable.logo_qzone;
  public static final int logo_renren = R.drawable.logo_renren;
  public static final int logo_shortmessage = R.drawable.logo_shortmessage;
  public static final int logo_sinaweibo = R.drawable.logo_sinaweibo;
  public static final int logo_sohumicroblog = R.drawable.logo_sohumicroblog;
  public static final int logo_sohusuishenkan = R.drawable.logo_sohusuishenkan;
  public static final int logo_tencentweibo = R.drawable.logo_tencentweibo;
  public static final int logo_tumblr = R.drawable.logo_tumblr;
  public static final int logo_twitter = R.drawable.logo_twitter;
  public static final int logo_vkontakte = R.drawable.logo_vkontakte;
  public static final int logo_wechat = R.drawable.logo_wechat;
  public static final int logo_wechatfavorite = R.drawable.logo_wechatfavorite;
  public static final int logo_wechatmoments = R.drawable.logo_wechatmoments;
  public static final int logo_whatsapp = R.drawable.logo_whatsapp;
  public static final int logo_yixin = R.drawable.logo_yixin;
  public static final int logo_yixinmoments = R.drawable.logo_yixinmoments;
  public static final int logo_youdao = R.drawable.logo_youdao;
  /**
   * pin, progress_horizontal and the following entries leave the prefixed runs. They still follow
   * the single rule of the file: a field name equals its R.drawable source name.
   */
  public static final int pin = R.drawable.pin;
  public static final int progress_horizontal = R.drawable.progress_horizontal;
  public static final int qihu_logo = R.drawable.qihu_logo;
  public static final int qq_friend = R.drawable.qq_friend;
  public static final int qq_weibo = R.drawable.qq_weibo;
  public static final int radio_select = R.drawable.radio_select;
  /**
   * qzone appears after radio_select rather than before it. Alphabetical order is not relied on
   * anywhere in this class, so inserting new lines at any point is safe for the values.
   */
  public static final int qzone = R.drawable.qzone;
  /**
   * The selector_ entries are copied like any other drawable ID. This class never inspects the
   * resource type behind an ID, so a selector resource and a bitmap resource look identical from
   * here.
   */
  public static final int selector_account_btn_item_bg = R.drawable.selector_account_btn_item_bg;
  public static final int selector_account_gender = R.drawable.selector_account_gender;
  public static final int selector_login_btn_next_bg = R.drawable.selector_login_btn_next_bg;
  public static final int selector_login_btn_title_back = R.drawable.selector_login_btn_title_back;
  /**
   * send_message_btn_n and send_message_btn_s are kept as two fields. A caller that wants both
   * states must reference both constants.
   */
  public static final int send_message_btn_n = R.drawable.send_message_btn_n;
  public static final int send_message_btn_s = R.drawable.send_message_btn_s;
  /**
   * transparent is placed among the s-prefixed entries and is unrelated to transparent_background
   * near the end of the file. Both are separate R lookups with their own values.
   */
  public static final int transparent = R.drawable.transparent;
  public static final int share_button_cancel_n = R.drawable.share_button_cancel_n;
  public static final int share_button_cancel_s = R.drawable.share_button_cancel_s;
  public static final int share_login_btn_close = R.drawable.share_login_btn_close;
  /**
   * The share_ entries follow the same one-to-one copy. share_tankuang_boy and share_tankuang_girl
   * are independent IDs, and nothing here selects between them.
   */
  public static final int share_select_login_top_bg = R.drawable.share_select_login_top_bg;
  public static final int share_tankuang_boy = R.drawable.share_tankuang_boy;
  public static final int share_tankuang_girl = R.drawable.share_tankuang_girl;
  public static final int share_tankuang_line = R.drawable.share_tankuang_line;
  public static final int share_ui_title = R.drawable.share_ui_title;
  public static final int share_vp_back = R.drawable.share_vp_back;
  public static final int sina_weibo = R.drawable.sina_weibo;
  public static final int skyblue_actionbar_back_btn = R.drawable.skyblue_actionbar_back_btn;
  public static final int skyblue_actionbar_ok_btn = R.drawable.skyblue_actionbar_ok_btn;
  public static final int skyblue_editpage_bg = R.drawable.skyblue_editpage_bg;
  public static final int skyblue_editpage_close = R.drawable.skyblue_editpage_close;
  public static final int skyblue_editpage_divider = R.drawable.skyblue_editpage_divider;
  public static final int skyblue_editpage_image_bg = R.drawable.skyblue_editpage_image_bg;
  public static final int skyblue_editpage_image_remove = R.drawable.skyblue_editpage_image_remove;
  /**
   * Each skyblue_logo_ name is followed by a _checked twin. The pairing exists only in the names:
   * a caller that toggles a checked state computes nothing from this class and has to reference
   * both fields explicitly.
   */
  public static final int skyblue_logo_bluetooth = R.drawable.skyblue_logo_bluetooth;
  /**
   * If a resource has only one of the two variants, the matching line here fails to compile,
   * because the initializer refers to an R field that does not exist. Keep the pairs in step with
   * the resources.
   */
  public static final int skyblue_logo_bluetooth_checked = R.drawable.skyblue_logo_bluetooth_checked;
  public static final int skyblue_logo_douban = R.drawable.skyblue_logo_douban;
  public static final int skyblue_logo_douban_checked = R.drawable.skyblue_logo_douban_checked;
  public static final int skyblue_logo_dropbox = R.drawable.skyblue_logo_dropbox;
  public static final int skyblue_logo_dropbox_checked = R.drawable.skyblue_logo_dropbox_checked;
  public static final int skyblue_logo_email = R.drawable.skyblue_logo_email;
  public static final int skyblue_logo_email_checked = R.drawable.skyblue_logo_email_checked;
  public static final int skyblue_logo_evernote = R.drawable.skyblue_logo_evernote;
  public static final int skyblue_logo_evernote_checked = R.drawable.skyblue_logo_evernote_checked;
  public static final int skyblue_logo_facebook = R.drawable.skyblue_logo_facebook;
  public static final int skyblue_logo_facebook_checked = R.drawable.skyblue_logo_facebook_checked;
  public static final int skyblue_logo_facebookmessenger = R.drawable.skyblue_logo_facebookmessenger;
  public static final int skyblue_logo_facebookmessenger_checked = R.drawable.skyblue_logo_facebookmessenger_checked;
  public static final int skyblue_logo_flickr = R.drawable.skyblue_logo_flickr;
  public static final int skyblue_logo_flickr_checked = R.drawable.skyblue_logo_flickr_checked;
  public static final int skyblue_logo_foursquare = R.drawable.skyblue_logo_foursquare;
  public static final int skyblue_logo_foursquare_checked = R.drawable.skyblue_logo_foursquare_checked;
  public static final int skyblue_logo_googleplus = R.drawable.skyblue_logo_googleplus;
  public static final int skyblue_logo_googleplus_checked = R.drawable.skyblue_logo_googleplus_checked;
  public static final int skyblue_logo_instagram = R.drawable.skyblue_logo_instagram;
  public static final int skyblue_logo_instagram_checked = R.drawable.skyblue_logo_instagram_checked;
  public static final int skyblue_logo_instapaper = R.drawable.skyblue_logo_instapaper;
  public static final int skyblue_logo_instapaper_checked = R.drawable.skyblue_logo_instapaper_checked;
  public static final int skyblue_logo_kaixin = R.drawable.skyblue_logo_kaixin;
  public static final int skyblue_logo_kaixin_checked = R.drawable.skyblue_logo_kaixin_checked;
  public static final int skyblue_logo_kakaostory = R.drawable.skyblue_logo_kakaostory;
  public static final int skyblue_logo_kakaostory_checked = R.drawable.skyblue_logo_kakaostory_checked;
  public static final int skyblue_logo_kakaotalk = R.drawable.skyblue_logo_kakaotalk;
  public static final int skyblue_logo_kakaotalk_checked = R.drawable.skyblue_logo_kakaotalk_checked;
  public static final int skyblue_logo_line = R.drawable.skyblue_logo_line;
  public static final int skyblue_logo_line_checked = R.drawable.skyblue_logo_line_checked;
  public static final int skyblue_logo_linkedin = R.drawable.skyblue_logo_linkedin;
  public static final int skyblue_logo_linkedin_checked = R.drawable.skyblue_logo_linkedin_checked;
  public static final int skyblue_logo_mingdao = R.drawable.skyblue_logo_mingdao;
  public static final int skyblue_logo_mingdao_checked = R.drawable.skyblue_logo_mingdao_checked;
  public static final int skyblue_logo_neteasemicroblog = R.drawable.skyblue_logo_neteasemicroblog;
  public static final int skyblue_logo_neteasemicroblog_checked = R.drawable.skyblue_logo_neteasemicroblog_checked;
  public static final int skyblue_logo_pinterest = R.drawable.skyblue_logo_pinterest;
  public static final int skyblue_logo_pinterest_checked = R.drawable.skyblue_logo_pinterest_checked;
  public static final int skyblue_logo_pocket = R.drawable.skyblue_logo_pocket;
  public static final int skyblue_logo_pocket_checked = R.drawable.skyblue_logo_pocket_checked;
  public static final int skyblue_logo_qq = R.drawable.skyblue_logo_qq;
  public static final int skyblue_logo_qq_checked = R.drawable.skyblue_logo_qq_checked;
  public static final int skyblue_logo_qzone = R.drawable.skyblue_logo_qzone;
  public static final int skyblue_logo_qzone_checked = R.drawable.skyblue_logo_qzone_checked;
  public static final int skyblue_logo_renren = R.drawable.skyblue_logo_renren;
  public static final int skyblue_logo_renren_checked = R.drawable.skyblue_logo_renren_checked;
  public static final int skyblue_logo_shortmessage = R.drawable.skyblue_logo_shortmessage;
  public static final int skyblue_logo_shortmessage_checked = R.drawable.skyblue_logo_shortmessage_checked;
  public static final int skyblue_logo_sinaweibo = R.drawable.skyblue_logo_sinaweibo;
  public static final int skyblue_logo_sinaweibo_checked = R.drawable.skyblue_logo_sinaweibo_checked;
  public static final int skyblue_logo_sohumicroblog = R.drawable.skyblue_logo_sohumicroblog;
  public static final int skyblue_logo_sohumicroblog_checked = R.drawable.skyblue_logo_sohumicroblog_checked;
  public static final int skyblue_logo_sohusuishenkan = R.drawable.skyblue_logo_sohusuishenkan;
  public static final int skyblue_logo_sohusuishenkan_checked = R.drawable.skyblue_logo_sohusuishenkan_checked;
  public static final int skyblue_logo_tencentweibo = R.drawable.skyblue_logo_tencentweibo;
  public static final int skyblue_logo_tencentweibo_checked = R.drawable.skyblue_logo_tencentweibo_checked;
  public static final int skyblue_logo_tumblr = R.drawable.skyblue_logo_tumblr;
  public static final int skyblue_logo_tumblr_checked = R.drawable.skyblue_logo_tumblr_checked;
  public static final int skyblue_logo_twitter = R.drawable.skyblue_logo_twitter;
  public static final int skyblue_logo_twitter_checked = R.drawable.skyblue_logo_twitter_checked;
  public static final int skyblue_logo_vkontakte = R.drawable.skyblue_logo_vkontakte;
  public static final int skyblue_logo_vkontakte_checked = R.drawable.skyblue_logo_vkontakte_checked;
  public static final int skyblue_logo_wechat = R.drawable.skyblue_logo_wechat;
  public static final int skyblue_logo_wechat_checked = R.drawable.skyblue_logo_wechat_checked;
  public static final int skyblue_logo_wechatfavorite = R.drawable.skyblue_logo_wechatfavorite;
  public static final int skyblue_logo_wechatfavorite_checked = R.drawable.skyblue_logo_wechatfavorite_checked;
  public static final int skyblue_logo_wechatmoments = R.drawable.skyblue_logo_wechatmoments;
  public static final int skyblue_logo_wechatmoments_checked = R.drawable.skyblue_logo_wechatmoments_checked;
  public static final int skyblue_logo_whatsapp = R.drawable.skyblue_logo_whatsapp;
  public static final int skyblue_logo_whatsapp_checked = R.drawable.skyblue_logo_whatsapp_checked;
  public static final int skyblue_logo_yixin = R.drawable.skyblue_logo_yixin;
  public static final int skyblue_logo_yixin_checked = R.drawable.skyblue_logo_yixin_checked;
  public static final int skyblue_logo_yixinmoments = R.drawable.skyblue_logo_yixinmoments;
  public static final int skyblue_logo_yixinmoments_checked = R.drawable.skyblue_logo_yixinmoments_checked;
  public static final int skyblue_logo_youdao = R.drawable.skyblue_logo_youdao;
  public static final int skyblue_logo_youdao_checked = R.drawable.skyblue_logo_youdao_checked;
  /**
   * The skyblue_platform_ entries cover checked, checked_disabled, list_item, list_item_selected
   * and list_selector states as five unrelated ints. This class has no state machine over them.
   */
  public static final int skyblue_platform_checked = R.drawable.skyblue_platform_checked;
  public static final int skyblue_platform_checked_disabled = R.drawable.skyblue_platform_checked_disabled;
  public static final int skyblue_platform_list_item = R.drawable.skyblue_platform_list_item;
  public static final int skyblue_platform_list_item_selected = R.drawable.skyblue_platform_list_item_selected;
  public static final int skyblue_platform_list_selector = R.drawable.skyblue_platform_list_selector;
  /**
   * ssdk_auth_title_back is distinct from auth_title_back near the top of the file. Each reads its
   * own R field, so changing one resource leaves the other constant untouched.
   */
  public static final int ssdk_auth_title_back = R.drawable.ssdk_auth_title_back;
  public static final int ssdk_back_arr = R.drawable.ssdk_back_arr;
  public static final int ssdk_logo = R.drawable.ssdk_logo;
  public static final int ssdk_oks_ptr_ptr = R.drawable.ssdk_oks_ptr_ptr;
  public static final int ssdk_oks_shake_to_share_back = R.drawable.ssdk_oks_shake_to_share_back;
  public static final int ssdk_oks_yaoyiyao = R.drawable.ssdk_oks_yaoyiyao;
  public static final int ssdk_title_div = R.drawable.ssdk_title_div;
  /**
   * Each tab_button_indicator_ position (item, left, right) has a background, an _s background and
   * a selector. The three positions are independent; callers pick the constant that fits the
   * position and state.
   */
  public static final int tab_button_indicator_item_bg = R.drawable.tab_button_indicator_item_bg;
  public static final int tab_button_indicator_item_bg_s = R.drawable.tab_button_indicator_item_bg_s;
  public static final int tab_button_indicator_item_selector = R.drawable.tab_button_indicator_item_selector;
  public static final int tab_button_indicator_left_bg = R.drawable.tab_button_indicator_left_bg;
  public static final int tab_button_indicator_left_bg_s = R.drawable.tab_button_indicator_left_bg_s;
  public static final int tab_button_indicator_left_selector = R.drawable.tab_button_indicator_left_selector;
  public static final int tab_button_indicator_right_bg = R.drawable.tab_button_indicator_right_bg;
  public static final int tab_button_indicator_right_bg_s = R.drawable.tab_button_indicator_right_bg_s;
  public static final int tab_button_indicator_right_selector = R.drawable.tab_button_indicator_right_selector;
  /**
   * The template_N_ groups hold bg, detail and image IDs for each number. Some groups add text,
   * close or kuang entries, so not every suffix exists for every number, and code building names
   * from a number must handle the gaps.
   */
  public static final int template_1_bg = R.drawable.template_1_bg;
  public static final int template_1_detail = R.drawable.template_1_detail;
  public static final int template_1_image = R.drawable.template_1_image;
  public static final int template_2_bg = R.drawable.template_2_bg;
  public static final int template_2_detail = R.drawable.template_2_detail;
  public static final int template_2_image = R.drawable.template_2_image;
  public static final int template_3_bg = R.drawable.template_3_bg;
  public static final int template_3_detail = R.drawable.template_3_detail;
  public static final int template_3_image = R.drawable.template_3_image;
  public static final int template_4_bg = R.drawable.template_4_bg;
  public static final int template_4_detail = R.drawable.template_4_detail;
  public static final int template_4_image = R.drawable.template_4_image;
  /**
   * template_4_text exists, but template_1_text through template_3_text are absent from this
   * class. Any reference to them fails at compile time rather than yielding a default ID.
   */
  public static final int template_4_text = R.drawable.template_4_text;
  public static final int template_5_bg = R.drawable.template_5_bg;
  public static final int template_5_close = R.drawable.template_5_close;
  public static final int template_5_detail = R.drawable.template_5_detail;
  public static final int template_5_image = R.drawable.template_5_image;
  public static final int template_5_text = R.drawable.template_5_text;
  public static final int template_6_bg = R.drawable.template_6_bg;
  public static final int template_6_detail = R.drawable.template_6_detail;
  public static final int template_6_image = R.drawable.template_6_image;
  public static final int template_7_bg = R.drawable.template_7_bg;
  public static final int template_7_detail = R.drawable.template_7_detail;
  public static final int template_7_image = R.drawable.template_7_image;
  public static final int template_7_kuang = R.drawable.template_7_kuang;
  public static final int template_7_text = R.drawable.template_7_text;
  public static final int template_8_bg = R.drawable.template_8_bg;
  public static final int template_8_detail = R.drawable.template_8_detail;
  public static final int template_8_image = R.drawable.template_8_image;
  /**
   * template_close is separate from template_5_close. Neither is a fallback for the other.
   */
  public static final int template_close = R.drawable.template_close;
  public static final int title_back = R.drawable.title_back;
  public static final int title_background = R.drawable.title_background;
  public static final int title_shadow = R.drawable.title_shadow;
  public static final int top_back_btn = R.drawable.top_back_btn;
  public static final int top_back_n = R.drawable.top_back_n;
  public static final int top_back_s = R.drawable.top_back_s;
  public static final int topbar_bg = R.drawable.topbar_bg;
  public static final int update_dialog_bg = R.drawable.update_dialog_bg;
  public static final int update_dialog_title_bg = R.drawable.update_dialog_title_bg;
  /**
   * The vpi__ entries keep the double underscore exactly, since the field name must equal the R
   * field name. They list selected and unselected holo variants for focused, pressed and plain
   * states as individual IDs.
   */
  public static final int vpi__tab_indicator = R.drawable.vpi__tab_indicator;
  public static final int vpi__tab_selected_focused_holo = R.drawable.vpi__tab_selected_focused_holo;
  public static final int vpi__tab_selected_holo = R.drawable.vpi__tab_selected_holo;
  public static final int vpi__tab_selected_pressed_holo = R.drawable.vpi__tab_selected_pressed_holo;
  public static final int vpi__tab_unselected_focused_holo = R.drawable.vpi__tab_unselected_focused_holo;
  public static final int vpi__tab_unselected_holo = R.drawable.vpi__tab_unselected_holo;
  public static final int vpi__tab_unselected_pressed_holo = R.drawable.vpi__tab_unselected_pressed_holo;
  /**
   * The web_bottom_btn_bg_ entries and the webview_bottom_btn_ entries below are separate R
   * lookups. This class does not tie a background ID to the _n or _s images that share its suffix.
   */
  public static final int web_bottom_btn_bg_close = R.drawable.web_bottom_btn_bg_close;
  public static final int web_bottom_btn_bg_left = R.drawable.web_bottom_btn_bg_left;
  /**
   * The _1 variants, such as web_bottom_btn_bg_left_1, are extra independent constants and do not
   * replace the plain left or right IDs. Both forms must exist in R.
   */
  public static final int web_bottom_btn_bg_left_1 = R.drawable.web_bottom_btn_bg_left_1;
  public static final int web_bottom_btn_bg_refresh = R.drawable.web_bottom_btn_bg_refresh;
  public static final int web_bottom_btn_bg_right = R.drawable.web_bottom_btn_bg_right;
  public static final int web_bottom_btn_bg_right_1 = R.drawable.web_bottom_btn_bg_right_1;
  public static final int web_bottom_btn_bg_share = R.drawable.web_bottom_btn_bg_share;
  public static final int web_bottom_btn_bg_stop = R.drawable.web_bottom_btn_bg_stop;
  /**
   * The webview_bottom_btn_ states come in _n and _s forms, and for left and right there is also
   * an _n_1 form. Each is copied as is, so a caller choosing a state must name the exact constant.
   */
  public static final int webview_bottom_btn_close_n = R.drawable.webview_bottom_btn_close_n;
  public static final int webview_bottom_btn_close_s = R.drawable.webview_bottom_btn_close_s;
  public static final int webview_bottom_btn_left_n = R.drawable.webview_bottom_btn_left_n;
  public static final int webview_bottom_btn_left_n_1 = R.drawable.webview_bottom_btn_left_n_1;
  public static final int webview_bottom_btn_left_s = R.drawable.webview_bottom_btn_left_s;
  public static final int webview_bottom_btn_refresh_n = R.drawable.webview_bottom_btn_refresh_n;
  public static final int webview_bottom_btn_refresh_s = R.drawable.webview_bottom_btn_refresh_s;
  public static final int webview_bottom_btn_right_n = R.drawable.webview_bottom_btn_right_n;
  public static final int webview_bottom_btn_right_n_1 = R.drawable.webview_bottom_btn_right_n_1;
  public static final int webview_bottom_btn_right_s = R.drawable.webview_bottom_btn_right_s;
  public static final int webview_bottom_btn_share_n = R.drawable.webview_bottom_btn_share_n;
  public static final int webview_bottom_btn_share_s = R.drawable.webview_bottom_btn_share_s;
  public static final int webview_bottom_btn_stop_n = R.drawable.webview_bottom_btn_stop_n;
  public static final int webview_bottom_btn_stop_s = R.drawable.webview_bottom_btn_stop_s;
  /**
   * webview_btn_refresh_bg and webview_tool_bar_bg close the webview run. Like bg_tool_bar at the
   * top, they are single IDs with no state variants here.
   */
  public static final int webview_btn_refresh_bg = R.drawable.webview_btn_refresh_bg;
  public static final int webview_tool_bar_bg = R.drawable.webview_tool_bar_bg;
  /**
   * wechat and wechat_friend are standalone IDs, unrelated in this class to the logo_wechat and
   * skyblue_logo_wechat entries. Each reads a different R field.
   */
  public static final int wechat = R.drawable.wechat;
  public static final int wechat_friend = R.drawable.wechat_friend;
  public static final int white_btn = R.drawable.white_btn;
  public static final int white_point = R.drawable.white_point;
  public static final int wrong = R.drawable.wrong;
  /**
   * widget_edit_block_bg_normal has no matching pressed or selected constant in this class. A
   * caller needing another state has to add a resource and a field for it.
   */
  public static final int widget_edit_block_bg_normal = R.drawable.widget_edit_block_bg_normal;
  public static final int transparent_background = R.drawable.transparent_background;
  /**
   * Paired in name only with finish near the top of the file. Both are plain IDs, and any choice
   * between them is made by the code that reads them.
   */
  public static final int unfinish = R.drawable.unfinish;
}
