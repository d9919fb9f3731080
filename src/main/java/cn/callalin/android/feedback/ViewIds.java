/*
 * Holds int view ids used with findViewById. The shown adapters use tv_title, tv_content and
 * tv_date for feedback rows, and iv_head, tv_message, tv_date and tv_username for message rows.
 */
package cn.callalin.android.feedback;

public final class ViewIds {
    /**
     * Fields with initializers are compile-time constants copied into the classes that use them.
     * Changing one here only takes effect in those classes once they are recompiled.
     */
    public static final int bottom_btn = 2131166429;
    public static final int bottom_image = 2131166691;
    /**
     * Fields declared without a value are blank finals filled in the static block. They are read
     * at run time and cannot be switch case labels, unlike initialized ones such as bottom_btn.
     */
    public static final int btn_close;
    public static final int btn_copy;
    public static final int btn_detail = 2131166689;
    public static final int btn_fuck_feedback;
    public static final int btn_left;
    public static final int btn_qq;
    public static final int btn_refresh = 2131166028;
    public static final int btn_right;
    public static final int btn_send;
    public static final int btn_share = 2131166029;
    public static final int btn_tips;
    public static final int call_phone_main = 2131165660;
    public static final int cancel = 2131166431;
    public static final int content = 2131165470;
    public static final int daijia_dialog_btn1 = 2131166001;
    public static final int daijia_dialog_driver = 2131166002;
    public static final int daijia_dialog_tv = 2131166003;
    public static final int et_content;
    public static final int et_feedback_content;
    public static final int et_user_info;
    public static final int gift_webview = 2131165441;
    public static final int html_refresh_btn = 2131166030;
    public static final int html_small_back_btn = 2131166031;
    public static final int html_tool_bar = 2131166027;
    public static final int image_360_party_icon = 2131166856;
    public static final int image_official_icon = 2131166860;
    public static final int include_titlebar;
    public static final int item1;
    public static final int item2;
    public static final int item3;
    /**
     * iv_head must exist in both message row layouts. MessageAdapter casts it to ImageView for
     * either layout, and if findViewById returns null, setting a head on a row with isAdminReply 0
     * throws.
     */
    public static final int iv_head;
    public static final int iv_state_img;
    public static final int ll_error_type;
    public static final int lv_message;
    public static final int lv_session_list;
    public static final int ok = 2131166430;
    public static final int panel_360_party = 2131166855;
    public static final int panel_official = 2131166859;
    public static final int panel_top = 2131166022;
    public static final int text_360_party_main = 2131166857;
    public static final int text_360_party_sub = 2131166858;
    public static final int title = 2131165288;
    public static final int title_content = 2131166428;
    public static final int tl_bottom = 2131165370;
    public static final int top_back = 2131165241;
    public static final int top_image = 2131166690;
    public static final int top_title = 2131165797;
    public static final int tv_category;
    /**
     * In feedback rows, tv_content is the admin reply line, which is filled only when the entry
     * has an admin name.
     */
    public static final int tv_content;
    /**
     * tv_date is shared by the feedback row layout and both message row layouts, so all the row
     * binders look up their date view with this one id.
     */
    public static final int tv_date;
    public static final int tv_message;
    public static final int tv_text_fe;
    public static final int tv_title;
    public static final int tv_username;
    public static final int view_line1;
    public static final int web_main = 2131166023;
    public static final int web_view_bottom = 2131166024;
    public static final int web_view_up = 2131166025;
    public static final int webview = 2131165233;
    public static final int webview_progress = 2131166026;

    static {
        // These assignments run once during class initialization, before any other class can read
        // a ViewIds field.
        btn_close = 2131165430;
        btn_copy = 2131165839;
        btn_fuck_feedback = 2131165323;
        btn_left = 2131165249;
        btn_qq = 2131165311;
        btn_right = 2131165250;
        btn_send = 2131165312;
        btn_tips = 2131165324;
        et_content = 2131165317;
        et_feedback_content = 2131165309;
        et_user_info = 2131165310;
        include_titlebar = 2131165305;
        item1 = 2131166964;
        item2 = 2131166965;
        item3 = 2131166966;
        iv_head = 2131165263;
        iv_state_img = 2131165326;
        ll_error_type = 2131165306;
        lv_message = 2131165371;
        lv_session_list = 2131165325;
        tv_category = 2131165307;
        tv_content = 2131166146;
        tv_date = 2131166131;
        tv_message = 2131165274;
        tv_text_fe = 2131165327;
        tv_title = 2131165289;
        tv_username = 2131166132;
        view_line1 = 2131165308;
    }
}
