/*
 * Holds layout resource identifiers as public static final int constants, one per layout name;
 * RemarkListAdapter passes view_remark to View.inflate to build each remark row. Because these are
 * compile-time constants, Java copies each value into every class that reads it when that class is
 * compiled, so a changed value reaches a reader only after the reader is recompiled.
 */
package cn.callalin.android.comment;

/** 布局资源 ID（R.layout） */
public final class LayoutResources {
    public static final int account_common_header = 2130903041;
    public static final int activity_bind_phone = 2130903050;
    public static final int activity_remark = 2130903066;
    public static final int activity_restore_password = 2130903067;
    /**
     * The two bind_phone step layouts, and below them the three restore_password step layouts,
     * hold consecutive values in step order.
     */
    public static final int bind_phone_step1 = 2130903087;
    public static final int bind_phone_step2 = 2130903088;
    public static final int call_phone_dialog = 2130903156;
    public static final int dialog_alert = 2130903190;
    public static final int edit_comment = 2130903200;
    public static final int green_button = 2130903225;
    public static final int html5_web_view = 2130903232;
    public static final int item_list_comment = 2130903256;
    public static final int item_list_comment_baodian = 2130903257;
    public static final int message_html_dialog = 2130903334;
    public static final int message_webview = 2130903336;
    public static final int restore_password_step1 = 2130903379;
    public static final int restore_password_step2 = 2130903380;
    public static final int restore_password_step3 = 2130903381;
    /**
     * The eight rich_media_template entries hold consecutive values in the order of their numeric
     * suffix, from 2130903382 for 1 to 2130903389 for 8.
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
    public static final int view_comment_baodian = 2130903441;
    public static final int view_comment_footer = 2130903442;
    public static final int view_comment_header = 2130903443;
    public static final int view_comment_title = 2130903444;
    public static final int view_input = 2130903448;
    /**
     * view_remark is the row layout inflated by RemarkListAdapter.getView; the child ids looked up
     * inside it come from ViewIds.
     */
    public static final int view_remark = 2130903456;
    public static final int view_remark_popwin = 2130903457;
}
