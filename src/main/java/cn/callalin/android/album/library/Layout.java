package cn.callalin.android.album.library;

/**
 * 对应R.layout的资源编号
 */
public final class Layout {

	public static final int call_phone_dialog = 2130903156;
	public static final int green_button = 2130903225;
	public static final int html5_web_view = 2130903232;
	public static final int message_webview = 2130903336;
	public static final int message_html_dialog = 2130903334;
	public static final int rich_media_template_1 = 2130903382;
	public static final int rich_media_template_2 = 2130903383;
	public static final int rich_media_template_3 = 2130903384;
	public static final int rich_media_template_4 = 2130903385;
	public static final int rich_media_template_5 = 2130903386;
	public static final int rich_media_template_6 = 2130903387;
	public static final int rich_media_template_7 = 2130903388;
	public static final int rich_media_template_8 = 2130903389;
	public static final int update_image_dialog = 2130903434;
	/**
	 * Album-only layouts begin here. Each number must still equal the generated R.layout value of
	 * the same name.
	 */
	public static final int view_photo_album = 2130903453;
	public static final int activity_select_image = 2130903073;
	public static final int item_image = 2130903252;
	public static final int item_photo_album = 2130903268;
	public static final int activity_full_image = 2130903058;
	public static final int item_album_image = 2130903241;
}
