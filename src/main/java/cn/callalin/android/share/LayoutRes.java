/*
 * Holds int identifiers for layouts as public static final fields, read without an instance.
 * ShareManager.showShareDialog passes weibo_share_dialog from here to View.inflate. Fields given a
 * literal at declaration are compile-time constants, so javac copies their values into any code
 * that uses them. The blank finals assigned in the static block are not constants, so callers read
 * them from this class at run time.
 */
package cn.callalin.android.share;

public final class LayoutRes {
	/**
	 * Because this value is copied into already-compiled callers, changing the literal has no
	 * effect on those callers until they are rebuilt.
	 */
	public final static int account_common_header=2130903041;
	/**
	 * Blank final: Java requires exactly one assignment to it in the static block below, so
	 * dropping or repeating that assignment breaks the build.
	 */
	public final static int account_view_gender;
	public final static int account_view_gender_for_jiakao;
	public final static int activity_abs;
	public final static int activity_account_info;
	public final static int activity_account_login;
	public final static int activity_bind_phone;
	public final static int activity_restore_password;
	public final static int activity_select_login;
	public final static int bind_phone_step1;
	public final static int bind_phone_step2;
	public final static int call_phone_dialog=2130903156;
	public final static int fragment_password;
	public final static int fragment_register;
	public final static int green_button=2130903225;
	public final static int html5_web_view=2130903232;
	public final static int item_image_view;
	public final static int message_html_dialog=2130903334;
	public final static int message_webview=2130903336;
	public final static int restore_password_step1;
	public final static int restore_password_step2;
	public final static int restore_password_step3;
	public final static int rich_media_template_1=2130903382;
	public final static int rich_media_template_2=2130903383;
	public final static int rich_media_template_3=2130903384;
	public final static int rich_media_template_4=2130903385;
	public final static int rich_media_template_5=2130903386;
	public final static int rich_media_template_6=2130903387;
	public final static int rich_media_template_7=2130903388;
	public final static int rich_media_template_8=2130903389;
	public final static int skyblue_editpage=2130903410;
	public final static int skyblue_editpage_at_layout=2130903411;
	public final static int skyblue_editpage_inc_image_layout=2130903412;
	public final static int skyblue_share_actionbar=2130903413;
	public final static int skyblue_share_platform_list=2130903414;
	public final static int skyblue_share_platform_list_item=2130903415;
	public final static int update_image_dialog=2130903434;
	public final static int weibo_share_dialog;

	static {
		// These assignments run once, when the class is initialized. Reading any of these
		// non-constant fields triggers that initialization, while reading an inlined constant such
		// as green_button does not.
		account_view_gender = 2130903042;
		account_view_gender_for_jiakao = 2130903043;
		activity_abs = 2130903045;
		activity_account_info = 2130903046;
		activity_account_login = 2130903047;
		activity_bind_phone = 2130903050;
		activity_restore_password = 2130903067;
		activity_select_login = 2130903074;
		bind_phone_step1 = 2130903087;
		bind_phone_step2 = 2130903088;
		fragment_password = 2130903220;
		fragment_register = 2130903221;
		item_image_view = 2130903253;
		restore_password_step1 = 2130903379;
		restore_password_step2 = 2130903380;
		restore_password_step3 = 2130903381;
		// ShareManager.showShareDialog inflates this layout and calls findViewById on it for each
		// share button. Any id missing from the layout yields null there, and the following
		// setOnClickListener call then throws.
		weibo_share_dialog = 2130903472;
	}
}
