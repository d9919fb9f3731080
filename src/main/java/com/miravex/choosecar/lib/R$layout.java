package com.miravex.choosecar.lib;

/**
 * Each constant names a layout resource for inflating or setContentView; like the ids, the value
 * must agree with the resource table packaged in the app.
 */
public final class R$layout {
	/**
	 * All layout values lie in one block distinct from the id, string and style blocks, so passing
	 * a layout constant where an id or string is expected fails lookup at run time rather than at
	 * compile time.
	 */
	public static final int aflistview_footer = 2130903080;
	public static final int call_phone_dialog = 2130903156;
	public static final int car_brand_activity = 2130903157;
	public static final int car_brand_item = 2130903158;
	public static final int car_drawserieslist_item = 2130903159;
	public static final int car_searchlist_item = 2130903160;
	public static final int car_serieslist_head = 2130903161;
	public static final int car_serieslist_item = 2130903162;
	public static final int car_serieslist_view = 2130903163;
	public static final int car_seriespingce_activity = 2130903164;
	public static final int car_seriesprice_activity = 2130903165;
	public static final int car_seriesprice_item = 2130903166;
	public static final int car_seriessummary_activity = 2130903167;
	public static final int car_seriessummary_header = 2130903168;
	public static final int car_seriessummary_spec_item = 2130903169;
	public static final int car_specsummary_activity = 2130903170;
	public static final int car_specsummary_dealer_item = 2130903171;
	public static final int car_specsummary_header = 2130903172;
	public static final int car_specsummary_koubei_header = 2130903173;
	public static final int confirmdialog = 2130903187;
	public static final int green_button = 2130903225;
	public static final int html5_web_view = 2130903232;
	public static final int im_suborder_dealer_item = 2130903236;
	public static final int layout_phone_order = 2130903305;
	public static final int layout_phone_sub = 2130903306;
	public static final int loading_bg_layout = 2130903308;
	public static final int loadingview = 2130903309;
	public static final int message_html_dialog = 2130903334;
	public static final int message_webview = 2130903336;
	public static final int more_area_activity = 2130903337;
	public static final int more_area_header = 2130903338;
	public static final int more_area_item = 2130903339;
	public static final int nodata_layout = 2130903344;
	public static final int noticedialog = 2130903347;
	public static final int order_normalorder_activity = 2130903350;
	public static final int order_seriesorder_activity = 2130903351;
	public static final int pinnedlistheader = 2130903356;
	public static final int pinnedlistheader1 = 2130903357;
	public static final int pinnedlistheader_card = 2130903358;
	public static final int price_submitorderspec_activity = 2130903366;
	public static final int price_submitorderspec_item = 2130903367;
	public static final int pullviewbar = 2130903370;
	/**
	 * The eight rich_media_template entries are separate layouts with consecutive values, but code
	 * should choose among them by name, not by adding an offset to the first.
	 */
	public static final int rich_media_template_1 = 2130903382;
	public static final int rich_media_template_2 = 2130903383;
	public static final int rich_media_template_3 = 2130903384;
	public static final int rich_media_template_4 = 2130903385;
	public static final int rich_media_template_5 = 2130903386;
	public static final int rich_media_template_6 = 2130903387;
	public static final int rich_media_template_7 = 2130903388;
	public static final int rich_media_template_8 = 2130903389;
	public static final int serieslistview_header = 2130903400;
	public static final int splash_activity = 2130903418;
	public static final int tax_noticedialog = 2130903424;
	public static final int update_image_dialog = 2130903434;
	public static final int view_listviewwithimage = 2130903450;
	public static final int view_locationtitle_view = 2130903452;
	public static final int wifi_error_layout = 2130903473;
}
