/*
 * Holds int layout ids that are passed to LayoutInflater.inflate. In the shown code, item_session
 * backs FeedbackAdapter rows, and item_message_left and item_message_right back MessageAdapter
 * rows.
 */
package cn.callalin.android.feedback;

public final class LayoutIds {
    /**
     * The fields without initializers are assigned in the static block, so they are not
     * compile-time constants. Other classes read them at run time instead of copying the value in,
     * and they cannot be switch case labels.
     */
    public static final int activity_edit_feedback;
    public static final int activity_feedback_fuck;
    public static final int activity_message;
    /**
     * Fields with initializers are compile-time constants, which get copied into every class that
     * uses them. A change here only reaches those classes once they are recompiled.
     */
    public static final int call_phone_dialog = 2130903156;
    public static final int dialog_feedback_qq_tip;
    public static final int green_button = 2130903225;
    public static final int html5_web_view = 2130903232;
    public static final int item_message_left;
    public static final int item_message_right;
    public static final int item_session;
    public static final int message_html_dialog = 2130903334;
    public static final int message_webview = 2130903336;
    public static final int rich_media_template_1 = 2130903382;
    public static final int rich_media_template_2 = 2130903383;
    public static final int rich_media_template_3 = 2130903384;
    public static final int rich_media_template_4 = 2130903385;
    public static final int rich_media_template_5 = 2130903386;
    public static final int rich_media_template_6 = 2130903387;
    public static final int rich_media_template_7 = 2130903388;
    public static final int rich_media_template_8 = 2130903389;
    public static final int update_image_dialog = 2130903434;
    public static final int view_pop_category;
    public static final int view_titlebar = 2130903464;

    static {
        activity_edit_feedback = 2130903053;
        activity_feedback_fuck = 2130903056;
        activity_message = 2130903064;
        dialog_feedback_qq_tip = 2130903191;
        // MessageAdapter inflates item_message_right for replies whose isAdminReply is 0 and
        // item_message_left for the rest. Both layouts must therefore contain the same view ids.
        item_message_left = 2130903263;
        item_message_right = 2130903264;
        item_session = 2130903270;
        view_pop_category = 2130903454;
    }
}
