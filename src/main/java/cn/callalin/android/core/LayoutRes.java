/*
 * Defines fixed layout resource ids for the web view screens, the call dialog, the rich media
 * templates and a button and an image dialog.
 */
package cn.callalin.android.core;

/**
 * 资源文件id
 * 
 */
public final class LayoutRes {
	public static final int html5_web_view = 0x7f0300c0;
	public static final int call_phone_dialog = 0x7f030074;
	public static final int message_webview = 0x7f030128;
	public static final int message_html_dialog = 0x7f030126;

	// rich media
	public static final int rich_media_template_1 = 0x7f030156;
	public static final int rich_media_template_2 = 0x7f030157;
	public static final int rich_media_template_3 = 0x7f030158;
	public static final int rich_media_template_4 = 0x7f030159;
	public static final int rich_media_template_5 = 0x7f03015a;
	public static final int rich_media_template_6 = 0x7f03015b;
	public static final int rich_media_template_7 = 0x7f03015c;
	public static final int rich_media_template_8 = 0x7f03015d;

	public static final int green_button = 0x7f0300b9;
 		public static final int update_image_dialog = 0x7f03018a;

}
