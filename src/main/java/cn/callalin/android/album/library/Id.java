package cn.callalin.android.album.library;

/**
 * 对应R.id的资源编号
 */
public final class Id {

	/**
	 * Album-specific ids come first. The web, dialog and template ids further down are shared with
	 * the resource package.
	 */
	public static final int gridview = 2131165228;

	public static final int view_album = 2131166963;
	public static final int viewpager = 2131165304;
	public static final int cb_select = 2131166092;
	public static final int view_bg = 2131166102;
	public static final int imageview = 2131166095;
	public static final int tv_count = 2131166091;
	public static final int check = 2131165343;
	public static final int tv_check_text = 2131165344;
	public static final int list_view = 2131165346;
	public static final int title = 2131165288;

	public static final int web_main = 2131166023;
	public static final int panel_top = 2131166022;
	public static final int web_view_up = 2131166025;
	public static final int web_view_bottom = 2131166024;
	public static final int webview = 2131165233;
	public static final int webview_progress = 2131166026;

	public static final int tv_photo_name = 2131166139;

	public static final int tv_image_count = 2131165341;
	public static final int tv_name = 2131165267;

	public static final int call_phone_main = 2131165660;

	public static final int btn_left = 2131165249;
	public static final int btn_right = 2131165250;
	public static final int content = 2131165470;
	public static final int gift_webview = 2131165441;

	public static final int top_back = 2131165241;
	public static final int html_tool_bar = 2131166027; // html界面工具栏
	public static final int html_small_back_btn = 2131166031;
	public static final int html_refresh_btn = 2131166030;
	public static final int top_title = 2131165797;

	public static final int title_content = 2131166428;
	public static final int cancel = 2131166431;

	public static final int ok = 2131166430;

	public static final int bottom_btn = 2131166429;
	public static final int top_image = 2131166690;
	public static final int btn_detail = 2131166689;
	public static final int bottom_image = 2131166691;
	public static final int btn_refresh = 2131166028;
	public static final int btn_share = 2131166029;
	public static final int btn_close = 2131165430;
	public static final int daijia_dialog_btn1 = 2131166001;
	public static final int daijia_dialog_driver = 2131166002;
	public static final int daijia_dialog_tv = 2131166003;

	public static final int image_360_party_icon = 2131166856;

	public static final int image_official_icon = 2131166860;

	public static final int panel_360_party = 2131166855;
	public static final int panel_official = 2131166859;

	public static final int text_360_party_main = 2131166857;

	public static final int text_360_party_sub = 2131166858;

	/**
	 * The ids from here on belong to the image-selection screens and have no counterpart in the
	 * resource package's Id.
	 */
	public static final int btn_image_select = 2131165342;
	public static final int btn_determine = 2131165424;
	public static final int btn_photo_album = 2131165425;
	public static final int iv_image = 2131166090;
	public static final int tv_title_count = 2131165423;
	/**
	 * Not to be confused with top_back, which has a different number. Using the wrong one makes
	 * findViewById return null or a different view.
	 */
	public static final int btn_back = 2131165302;
}
