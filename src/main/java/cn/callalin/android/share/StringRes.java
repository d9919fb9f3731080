/*
 * Int constants for string entries, one public static final field per name, in alphabetical order.
 * Every field except bind_phone_step1_top_tips has a literal initializer, which makes it a
 * compile-time constant that javac copies into each class using it. That one field is a blank
 * final assigned in the static block, so its value is read from this class at run time. Reading it
 * triggers class initialization, while reading an inlined constant does not.
 */
package cn.callalin.android.share;

public final class StringRes {
	/**
	 * Editing any literal here does not change already-compiled callers until they are rebuilt,
	 * because the old value was copied into them.
	 */
	public final static int action_settings = 2131492866;
	public final static int app_name = 2131492873;
	/**
	 * Blank final: the static block must assign it exactly once, or the class fails to compile.
	 */
	public final static int bind_phone_step1_top_tips;
	public final static int bluetooth = 2131492884;
	public final static int cancel = 2131492905;
	public final static int douban = 2131492973;
	public final static int dropbox = 2131492978;
	public final static int email = 2131492988;
	public final static int evernote = 2131493005;
	public final static int facebook = 2131493011;
	public final static int facebookmessenger = 2131493012;
	public final static int finish = 2131493031;
	public final static int flickr = 2131493032;
	public final static int foursquare = 2131493033;
	public final static int google_plus_client_inavailable = 2131493042;
	public final static int googleplus = 2131493043;
	public final static int hello_world = 2131493049;
	public final static int instagram = 2131493060;
	public final static int instagram_client_inavailable = 2131493061;
	public final static int instapager_email_or_password_incorrect = 2131493062;
	public final static int instapager_login_html = 2131493063;
	public final static int instapaper = 2131493064;
	public final static int instapaper_email = 2131493065;
	public final static int instapaper_login = 2131493066;
	public final static int instapaper_logining = 2131493067;
	public final static int instapaper_pwd = 2131493068;
	public final static int kaixin = 2131493086;
	public final static int kakaostory = 2131493087;
	public final static int kakaostory_client_inavailable = 2131493088;
	public final static int kakaotalk = 2131493089;
	public final static int kakaotalk_client_inavailable = 2131493090;
	public final static int line = 2131493097;
	public final static int line_client_inavailable = 2131493098;
	public final static int linkedin = 2131493099;
	public final static int list_friends = 2131493100;
	public final static int mingdao = 2131493116;
	public final static int mingdao_share_content = 2131493117;
	public final static int multi_share = 2131493126;
	public final static int neteasemicroblog = 2131493131;
	public final static int pinterest = 2131493150;
	public final static int pinterest_client_inavailable = 2131493151;
	public final static int pocket = 2131493153;
	public final static int product = 2131493162;
	public final static int product_category = 2131493163;
	public final static int pull_to_refresh = 2131493166;
	public final static int qq = 2131493183;
	public final static int qq_client_inavailable = 2131493184;
	public final static int qzone = 2131493198;
	public final static int refreshing = 2131493202;
	public final static int release_to_refresh = 2131493203;
	public final static int renren = 2131493206;
	public final static int select_a_friend = 2131493216;
	public final static int select_one_plat_at_least = 2131493220;
	public final static int shake2share = 2131493228;
	public final static int share = 2131493231;
	public final static int share_canceled = 2131493232;
	public final static int share_completed = 2131493233;
	public final static int share_failed = 2131493234;
	public final static int share_to = 2131493241;
	public final static int share_to_mingdao = 2131493242;
	public final static int share_to_qq = 2131493243;
	public final static int share_to_qzone = 2131493244;
	public final static int share_to_qzone_default = 2131493245;
	public final static int sharing = 2131493246;
	public final static int shortmessage = 2131493249;
	public final static int sinaweibo = 2131493256;
	public final static int sohumicroblog = 2131493257;
	public final static int sohusuishenkan = 2131493258;
	public final static int tencentweibo = 2131493268;
	public final static int test_dpi = 2131493269;
	public final static int title_activity_bind_phone_step1 = 2131493281;
	public final static int tumblr = 2131493288;
	public final static int twitter = 2131493290;
	public final static int use_login_button = 2131493292;
	public final static int vkontakte = 2131493296;
	public final static int website = 2131493305;
	public final static int wechat = 2131493306;
	public final static int wechat_client_inavailable = 2131493307;
	public final static int wechatfavorite = 2131493308;
	public final static int wechatmoments = 2131493309;
	public final static int weibo_oauth_regiseter = 2131493310;
	public final static int weibo_upload_content = 2131493311;
	public final static int whatsapp = 2131493312;
	public final static int whatsapp_client_inavailable = 2131493313;
	public final static int yixin = 2131493331;
	public final static int yixin_client_inavailable = 2131493332;
	public final static int yixinmoments = 2131493333;
	public final static int youdao = 2131493336;

	static {
		// Runs once when the class is initialized, on the first read of this field.
		bind_phone_step1_top_tips = 2131492882;
	}
}
