/*
 * Holds public static final int constants, one per name, listed in ASCII order of name with values
 * rising in that same order. Because they are compile-time constants, Java copies each value into
 * every class that reads it when that class is compiled, so a reader sees a changed value only
 * after it is recompiled.
 */
package cn.callalin.android.comment;

public final class StringResources {
    public static final int action_settings = 2131492866;
    public static final int app_name = 2131492873;
    public static final int bind_phone_step1_top_tips = 2131492882;
    public static final int bluetooth = 2131492884;
    public static final int cancel = 2131492905;
    /**
     * The three comment_text entries hold consecutive values, from 2131492951 to 2131492953.
     */
    public static final int comment_text_life_is_balabala = 2131492951;
    public static final int comment_text_no_net = 2131492952;
    public static final int comment_text_please_check_network = 2131492953;
    public static final int douban = 2131492973;
    public static final int dropbox = 2131492978;
    /**
     * The five edit_comment_difficulty entries hold consecutive values in suffix order, so level n
     * maps to 2131492981 plus n minus 1: level 1 gives 2131492981 and level 5 gives 2131492985.
     */
    public static final int edit_comment_difficulty_1 = 2131492981;
    public static final int edit_comment_difficulty_2 = 2131492982;
    public static final int edit_comment_difficulty_3 = 2131492983;
    public static final int edit_comment_difficulty_4 = 2131492984;
    public static final int edit_comment_difficulty_5 = 2131492985;
    public static final int edit_comment_hint = 2131492986;
    public static final int edit_comment_title = 2131492987;
    public static final int email = 2131492988;
    public static final int evernote = 2131493005;
    public static final int facebook = 2131493011;
    public static final int facebookmessenger = 2131493012;
    public static final int finish = 2131493031;
    public static final int flickr = 2131493032;
    public static final int foursquare = 2131493033;
    /**
     * Each *_client_inavailable entry differs by exactly one from its platform's name entry:
     * google_plus_client_inavailable is 2131493042 and googleplus is 2131493043, while instagram
     * is 2131493060 and its client entry is 2131493061.
     */
    public static final int google_plus_client_inavailable = 2131493042;
    public static final int googleplus = 2131493043;
    public static final int hello_world = 2131493049;
    public static final int instagram = 2131493060;
    public static final int instagram_client_inavailable = 2131493061;
    /**
     * The instapager and instapaper entries form one run of seven consecutive values, from
     * 2131493062 to 2131493068, ordered by name.
     */
    public static final int instapager_email_or_password_incorrect = 2131493062;
    public static final int instapager_login_html = 2131493063;
    public static final int instapaper = 2131493064;
    public static final int instapaper_email = 2131493065;
    public static final int instapaper_login = 2131493066;
    public static final int instapaper_logining = 2131493067;
    public static final int instapaper_pwd = 2131493068;
    public static final int kaixin = 2131493086;
    public static final int kakaostory = 2131493087;
    public static final int kakaostory_client_inavailable = 2131493088;
    public static final int kakaotalk = 2131493089;
    public static final int kakaotalk_client_inavailable = 2131493090;
    public static final int line = 2131493097;
    public static final int line_client_inavailable = 2131493098;
    public static final int linkedin = 2131493099;
    public static final int list_friends = 2131493100;
    public static final int mingdao = 2131493116;
    public static final int mingdao_share_content = 2131493117;
    public static final int multi_share = 2131493126;
    public static final int neteasemicroblog = 2131493131;
    public static final int pinterest = 2131493150;
    public static final int pinterest_client_inavailable = 2131493151;
    public static final int pocket = 2131493153;
    public static final int product = 2131493162;
    public static final int product_category = 2131493163;
    public static final int pull_to_refresh = 2131493166;
    public static final int qq = 2131493183;
    public static final int qq_client_inavailable = 2131493184;
    public static final int qzone = 2131493198;
    public static final int refreshing = 2131493202;
    public static final int release_to_refresh = 2131493203;
    public static final int renren = 2131493206;
    public static final int select_a_friend = 2131493216;
    public static final int select_one_plat_at_least = 2131493220;
    public static final int shake2share = 2131493228;
    /**
     * share through share_failed hold four consecutive values, 2131493231 to 2131493234, and
     * share_to through sharing hold six more, 2131493241 to 2131493246.
     */
    public static final int share = 2131493231;
    public static final int share_canceled = 2131493232;
    public static final int share_completed = 2131493233;
    public static final int share_failed = 2131493234;
    public static final int share_to = 2131493241;
    public static final int share_to_mingdao = 2131493242;
    public static final int share_to_qq = 2131493243;
    public static final int share_to_qzone = 2131493244;
    public static final int share_to_qzone_default = 2131493245;
    public static final int sharing = 2131493246;
    public static final int shortmessage = 2131493249;
    public static final int sinaweibo = 2131493256;
    public static final int sohumicroblog = 2131493257;
    public static final int sohusuishenkan = 2131493258;
    public static final int tencentweibo = 2131493268;
    public static final int test_dpi = 2131493269;
    public static final int title_activity_bind_phone_step1 = 2131493281;
    public static final int title_activity_edit_comment = 2131493282;
    public static final int tumblr = 2131493288;
    public static final int twitter = 2131493290;
    public static final int use_login_button = 2131493292;
    public static final int vkontakte = 2131493296;
    public static final int website = 2131493305;
    public static final int wechat = 2131493306;
    public static final int wechat_client_inavailable = 2131493307;
    /**
     * wechat through whatsapp_client_inavailable form one run of consecutive values, from
     * 2131493305 for website up to 2131493313.
     */
    public static final int wechatfavorite = 2131493308;
    public static final int wechatmoments = 2131493309;
    public static final int weibo_oauth_regiseter = 2131493310;
    public static final int weibo_upload_content = 2131493311;
    public static final int whatsapp = 2131493312;
    public static final int whatsapp_client_inavailable = 2131493313;
    public static final int yixin = 2131493331;
    public static final int yixin_client_inavailable = 2131493332;
    public static final int yixinmoments = 2131493333;
    public static final int youdao = 2131493336;
}
