/*
 * Gives layout names fixed int values as compile-time constants, listed in name order with values
 * rising in that same order. Each field is a static final int set from a literal, so javac copies
 * the number into every class that reads it, and a changed value reaches callers only after they
 * are recompiled.
 */
package com.solvino.qichebaojia.guide;

public final class GuideLayoutIds {
    /**
     * Values climb strictly from top to bottom with gaps (2130903043 is followed by 2130903045),
     * so no two are equal. Every one is below the smallest value in GuideViewIds, 2131165192, so
     * no int can match a constant in both classes.
     */
    public static final int account_common_header = 2130903041;
    public static final int account_view_gender = 2130903042;
    public static final int account_view_gender_for_jiakao = 2130903043;
    public static final int activity_abs = 2130903045;
    public static final int activity_account_info = 2130903046;
    public static final int activity_account_login = 2130903047;
    public static final int activity_bind_phone = 2130903050;
    public static final int activity_restore_password = 2130903067;
    public static final int activity_select_login = 2130903074;
    /**
     * Each group of step constants is consecutive: bind_phone_step1 + 1 is bind_phone_step2, and
     * restore_password_step1 + 2 = 2130903381 = restore_password_step3.
     */
    public static final int bind_phone_step1 = 2130903087;
    public static final int bind_phone_step2 = 2130903088;
    public static final int bj_guide_activity_ad = 2130903152;
    public static final int bj_guide_activity_main = 2130903153;
    public static final int call_phone_dialog = 2130903156;
    public static final int fragment_password = 2130903220;
    public static final int fragment_register = 2130903221;
    public static final int green_button = 2130903225;
    public static final int html5_web_view = 2130903232;
    public static final int item_image_view = 2130903253;
    /**
     * GuideViewIds also has a j_listview_footer, with the value 2131165645, so statically
     * importing both classes makes the simple name ambiguous.
     */
    public static final int j_listview_footer = 2130903273;
    public static final int j_listview_header = 2130903274;
    public static final int mc_comm_msg_loading = 2130903326;
    public static final int mc_comm_msg_net_error = 2130903327;
    public static final int mc_comm_msg_no_data = 2130903328;
    public static final int mc_listview_footer = 2130903329;
    public static final int mc_listview_footer_no_more = 2130903330;
    public static final int mc_toast_with_image_view = 2130903331;
    public static final int message_html_dialog = 2130903334;
    public static final int message_webview = 2130903336;
    public static final int pull_to_refresh_header_horizontal = 2130903368;
    public static final int pull_to_refresh_header_vertical = 2130903369;
    public static final int restore_password_step1 = 2130903379;
    public static final int restore_password_step2 = 2130903380;
    public static final int restore_password_step3 = 2130903381;
    /**
     * The eight template values are consecutive, so rich_media_template_1 + (n - 1) is
     * rich_media_template_n for n from 1 to 8. For n = 4 that is 2130903382 + 3 = 2130903385.
     */
    public static final int rich_media_template_1 = 2130903382;
    public static final int rich_media_template_2 = 2130903383;
    public static final int rich_media_template_3 = 2130903384;
    public static final int rich_media_template_4 = 2130903385;
    public static final int rich_media_template_5 = 2130903386;
    public static final int rich_media_template_6 = 2130903387;
    public static final int rich_media_template_7 = 2130903388;
    public static final int rich_media_template_8 = 2130903389;
    public static final int skyblue_editpage = 2130903410;
    public static final int skyblue_editpage_at_layout = 2130903411;
    public static final int skyblue_editpage_inc_image_layout = 2130903412;
    public static final int skyblue_share_actionbar = 2130903413;
    public static final int skyblue_share_platform_list = 2130903414;
    public static final int skyblue_share_platform_list_item = 2130903415;
    public static final int update_image_dialog = 2130903434;
    public static final int weibo_share_dialog = 2130903472;
}
