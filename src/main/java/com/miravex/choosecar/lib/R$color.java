package com.miravex.choosecar.lib;

/**
 * These are color resource IDs, not ARGB values. Passing one where a color int is expected yields
 * a wrong color rather than an error, so resolve it through Resources first.
 */
public final class R$color {
    /**
     * 2131296312 is 0x7F090038: type 0x09, entry 0x38 (56). Every color ID here carries the 0x7F09
     * prefix.
     */
    public static final int black = 2131296312;
    public static final int black_bg = 2131296313;
    public static final int black_bttxt = 2131296314;
    public static final int black_txt = 2131296316;
    public static final int blue = 2131296317;
    public static final int blue_bg = 2131296318;
    public static final int blue_bg_bt_normal = 2131296319;
    public static final int blue_bg_bt_press = 2131296320;
    public static final int chart_line = 2131296328;
    public static final int chart_value = 2131296329;
    public static final int chartbg = 2131296330;
    public static final int fastcar_lab_black = 2131296357;
    public static final int green = 2131296360;
    public static final int green_bg = 2131296361;
    public static final int green_txt = 2131296362;
    public static final int grey_bg = 2131296364;
    public static final int grey_bg_bt_normal = 2131296365;
    public static final int grey_bg_bt_press = 2131296366;
    public static final int grey_cardline = 2131296367;
    public static final int grey_line = 2131296368;
    public static final int grey_press = 2131296369;
    public static final int grey_search_bg = 2131296370;
    public static final int grey_txt = 2131296371;
    public static final int grey_txt_unenable = 2131296372;
    public static final int orange = 2131296404;
    public static final int orange_attention = 2131296405;
    public static final int orange_bg = 2131296406;
    public static final int orange_bg_bt_normal = 2131296407;
    public static final int orange_bg_bt_press = 2131296408;
    public static final int orange_txt = 2131296409;
    public static final int red = 2131296434;
    public static final int red_bg = 2131296435;
    public static final int topic_bg = 2131296450;
    public static final int transparent = 2131296456;
    public static final int transparent_grey_bg = 2131296459;
    public static final int transparent_grey_txt = 2131296460;
    public static final int white = 2131296471;
    public static final int white_bg = 2131296472;
    public static final int white_txt = 2131296473;
    public static final int yellow = 2131296474;
    public static final int yellow_bg = 2131296475;
    public static final int yellow_bg_bt_normal = 2131296476;
    public static final int yellow_bg_bt_press = 2131296477;
}
