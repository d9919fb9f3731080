/*
 * Maps names to fixed int values in one final class that has only static final fields and no
 * methods, for use from other classes as StringIds.name. Most values are compile-time constants
 * written in their declarations, and three are blank finals given their numbers by the static
 * block. The inline comments group the fields loosely by name, and the fields are not sorted by
 * value, so finding a number means searching the whole file.
 */
package cn.callalin.android.wuhan;

/**
 * Final and without instance fields, so it cannot be subclassed and an instance would hold
 * nothing; all access goes through the class name.
 */
public final class StringIds {

    /**
     * Compile-time constant: javac inlines 2131492866 wherever action_settings is read, so callers
     * see a new value only after they are recompiled.
     */
    public static final int action_settings = 2131492866;
    // 下拉刷新
    public static final int pull_to_refresh_pull_label = 2131493170;
    /**
     * The four label fields rise by two in this order: pull 2131493170, refreshing 2131493172,
     * release 2131493174, tap 2131493176, which is not the order they are declared in.
     */
    public static final int pull_to_refresh_release_label = 2131493174;
    public static final int pull_to_refresh_refreshing_label = 2131493172;
    public static final int pull_to_refresh_tap_label = 2131493176;
    public static final int hello_world = 2131493049;
    /**
     * These three blank finals have no value until the static block assigns them, and the compiler
     * demands exactly one assignment each.
     */
    public static final int no_more_text_label;
    public static final int loading_more_text_label;
    public static final int load_more_text_label;
    /**
     * ViewIds also declares cancel, with 2131166431 there against 2131492905 here, so qualify the
     * name with its class; static imports of both would make a bare cancel ambiguous.
     */
    public static final int cancel = 2131492905;
    public static final int bind_phone_step1_top_tips = 2131492882;
    public static final int pull_to_refresh_from_bottom_release_label = 2131493169;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131493167;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131493168;

    static {
        // Constant fields declared after this block are already set when it runs, because Java
        // initializes constant variables before it executes static initializers in text order. The
        // three fields assigned here are not constants, so they are read at run time and cannot be
        // switch case labels.
        no_more_text_label = 2131493137;
        loading_more_text_label = 2131493102;
        load_more_text_label = 2131493101;
    }

    public static final int shu_ju_jia_zai_shi_bai = 2131493254;
    public static final int mingdao_share_content = 2131493117;
    public static final int mingdao = 2131493116;
    public static final int neteasemicroblog = 2131493131;
    public static final int sohusuishenkan = 2131493258;
    public static final int youdao = 2131493336;
    public static final int shortmessage = 2131493249;
    public static final int sinaweibo = 2131493256;
    public static final int facebook = 2131493011;
    public static final int facebookmessenger = 2131493012;
    public static final int twitter = 2131493290;
    public static final int sohumicroblog = 2131493257;
    public static final int tencentweibo = 2131493268;
    public static final int qzone = 2131493198;
    public static final int wechat = 2131493306;
    public static final int wechatmoments = 2131493309;
    public static final int wechatfavorite = 2131493308;
    public static final int email = 2131492988;
    public static final int douban = 2131492973;
    public static final int linkedin = 2131493099;
    public static final int renren = 2131493206;
    public static final int googleplus = 2131493043;
    public static final int qq = 2131493183;
    public static final int pocket = 2131493153;
    public static final int tumblr = 2131493288;
    public static final int kakaotalk = 2131493089;
    public static final int kakaostory = 2131493087;
    public static final int yixin = 2131493331;
    public static final int yixinmoments = 2131493333;
    public static final int instagram = 2131493060;
    public static final int line = 2131493097;
    public static final int whatsapp = 2131493312;
    public static final int test_dpi = 2131493269;
    public static final int share = 2131493231;
    public static final int qq_client_inavailable = 2131493184;
    public static final int share_to_qzone_default = 2131493245;
    public static final int evernote = 2131493005;
    public static final int flickr = 2131493032;
    public static final int foursquare = 2131493033;
    public static final int vkontakte = 2131493296;
    public static final int dropbox = 2131492978;
    public static final int wechat_client_inavailable = 2131493307;
    public static final int bluetooth = 2131492884;
    public static final int select_one_plat_at_least = 2131493220;
    public static final int select_a_friend = 2131493216;
    public static final int sharing = 2131493246;
    public static final int share_completed = 2131493233;
    public static final int shake2share = 2131493228;
    public static final int product = 2131493162;
    public static final int finish = 2131493031;
    public static final int line_client_inavailable = 2131493098;
    public static final int refreshing = 2131493202;
    public static final int instapager_login_html = 2131493063;
    public static final int instagram_client_inavailable = 2131493061;
    public static final int kakaostory_client_inavailable = 2131493088;
    public static final int share_canceled = 2131493232;
    public static final int pinterest = 2131493150;
    public static final int use_login_button = 2131493292;
    public static final int kakaotalk_client_inavailable = 2131493090;
    public static final int website = 2131493305;
    /**
     * Within this share group the numbers follow the alphabetical order of the names: share_to
     * 2131493241, share_to_mingdao 2131493242, share_to_qq 2131493243, share_to_qzone 2131493244,
     * share_to_qzone_default 2131493245, although the declarations are scattered.
     */
    public static final int share_to = 2131493241;
    public static final int share_to_qq = 2131493243;
    public static final int app_name = 2131492873;
    public static final int net_error_and_refresh = 2131493130;
    public static final int mei_you_shu_ju_wang_luo = 2131493112;
    public static final int mei_you_xiang_guan_shu_ju = 2131493113;
    public static final int share_to_qzone = 2131493244;
    public static final int share_to_mingdao = 2131493242;
    public static final int multi_share = 2131493126;
    public static final int instapaper_email = 2131493065;
    public static final int instapaper_pwd = 2131493068;
    public static final int product_category = 2131493163;
    public static final int pinterest_client_inavailable = 2131493151;
    public static final int google_plus_client_inavailable = 2131493042;
    public static final int whatsapp_client_inavailable = 2131493313;
    public static final int list_friends = 2131493100;
    public static final int instapaper_login = 2131493066;
    public static final int share_failed = 2131493234;
    public static final int instapaper_logining = 2131493067;
    public static final int instapaper = 2131493064;
    public static final int instapager_email_or_password_incorrect = 2131493062;

    // weibo
    public static final int weibo_upload_content = 2131493311;
    public static final int weibo_oauth_regiseter = 2131493310;

    public static final int kaixin = 2131493086;
    /**
     * pull_to_refresh and release_to_refresh are separate fields from the pull_to_refresh label
     * fields above and have their own numbers, 2131493166 and 2131493203, so changing either set
     * leaves the other untouched.
     */
    public static final int pull_to_refresh = 2131493166;
    public static final int release_to_refresh = 2131493203;
    public static final int title_activity_bind_phone_step1 = 2131493281;
    public static final int yixin_client_inavailable = 2131493332;
}
