package cn.callalin.android.resource;

/**
 * 对应R.id的资源编号
 */
public final class Id {

	/**
	 * View id numbers are shared across layouts, so one id such as title can match views in
	 * several layout files. findViewById returns the first match under the view it is called on.
	 */
	public static final int title = 2131165288;

	/**
	 * Must match the id in the layout that holds the web tool bar; a stale number makes
	 * findViewById return null rather than fail at compile time.
	 */
	public static final int html_tool_bar = 2131166027; // html界面工具栏
	public static final int webview = 2131165233;
	public static final int webview_progress = 2131166026;

	public static final int call_phone_main = 2131165660; // 打电话主面板
	public static final int content = 2131165470;

	public static final int web_main = 2131166023;
	public static final int panel_top = 2131166022;
	public static final int web_view_up = 2131166025;
	public static final int web_view_bottom = 2131166024;
	public static final int arrow = 2131165996;

	public static final int html_refresh_btn = 2131166030;
	public static final int html_small_back_btn = 2131166031;

	public static final int gift_webview = 2131165441;

	public static final int panel_360_party = 2131166855;
	public static final int panel_official = 2131166859;
	public static final int image_360_party_icon = 2131166856;
	public static final int image_official_icon = 2131166860;

	public static final int text_360_party_main = 2131166857;

	public static final int text_360_party_sub = 2131166858;

	/**
	 * This field shares its number with nothing else in this class. Like every constant here, it
	 * must equal the generated R.id value to find its view.
	 */
	public static final int fuckshit = 2131165798;

	public static final int top_title = 2131165797;

	public static final int top_btn = 2131165799;

	public static final int start_up_explain_arrow_image_id = 2131165232;
	public static final int start_up_bottom_image_id = 2131165231;
	public static final int explain_text = 2131166782;

	public static final int ok = 2131166430;
	public static final int cancel = 2131166431;

	public static final int btn_close = 2131165430;

	public static final int bottom_btn = 2131166429;
	public static final int btn_detail = 2131166689;
	public static final int btn_share = 2131166029;
	public static final int bottom_image = 2131166691;
	public static final int top_back = 2131165241;
	public static final int btn_refresh = 2131166028;
	public static final int top_image = 2131166690;

	public static final int daijia_dialog_btn1 = 2131166001;
	public static final int daijia_dialog_driver = 2131166002;
	public static final int daijia_dialog_tv = 2131166003;

	public static final int title_content = 2131166428;

	/**
	 * The album library's Id repeats this and most other values here. Keep the two copies in step
	 * when ids change.
	 */
	public static final int btn_left = 2131165249; // 左边按钮
	public static final int btn_right = 2131165250; // 右边按钮
}
