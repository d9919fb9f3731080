/*
 * Maps view names to the integer ids used to find views in inflated layouts, as static final int
 * fields. Fields with a literal initializer are compile-time constants that javac inlines into the
 * classes reading them. The 45 fields declared without a value are blank finals assigned in the
 * static block at the end, so they are read at run time and cannot serve as switch case labels.
 * There are no methods and no instance state.
 */
package cn.callalin.android.comment;

/** View ids used by the comment module. */
public final class ViewIds {
    /**
     * A constant field like this one is copied into its callers at compile time. After a change to
     * its value, every class that uses it must be rebuilt, or that class keeps the old number.
     */
    public static final int actionbarLayout = 2131166746;
    public static final int alert_content = 2131165835;
    public static final int alert_content_edit = 2131165836;
    public static final int alert_no = 2131165837;
    public static final int alert_title = 2131166971;
    public static final int alert_yes = 2131165838;
    public static final int atDescTextView = 2131166757;
    public static final int atLayout = 2131166752;
    public static final int atTextView = 2131166756;
    public static final int backImageView = 2131166759;
    public static final int bottom_btn = 2131166429;
    public static final int bottom_image = 2131166691;
    /**
     * Blank final, assigned 2131166933 in the static block. A label such as case ViewIds.btn_all
     * fails to compile, so code that dispatches on a view id must compare against it with if/else.
     */
    public static final int btn_all;
    public static final int btn_bind = 2131165487;
    public static final int btn_close = 2131165430;
    public static final int btn_comfirm = 2131166685;
    public static final int btn_detail = 2131166689;
    public static final int btn_left;
    public static final int btn_next = 2131165484;
    public static final int btn_refresh = 2131166028;
    public static final int btn_right = 2131165250;
    public static final int btn_share = 2131166029;
    public static final int call_phone_main = 2131165660;
    public static final int cancel = 2131166431;
    public static final int captcha_edit_text = 2131166683;
    public static final int captcha_image = 2131166681;
    public static final int captcha_panel = 2131166680;
    public static final int captcha_progress = 2131166682;
    public static final int checkedImageView = 2131166764;
    public static final int closeImageView = 2131166750;
    /**
     * This field and the next three comment_ ids are blank finals (2131165887, 2131165775,
     * 2131166941, 2131166945). comment_footer_root, between them, is a constant, so the group
     * mixes both kinds.
     */
    public static final int comment_commit_btn;
    public static final int comment_edit_text;
    public static final int comment_footer_loadmore_text;
    public static final int comment_footer_root = 2131166938;
    public static final int comment_title_btn;
    public static final int container = 2131165299;
    public static final int content = 2131165470;
    public static final int daijia_dialog_btn1 = 2131166001;
    public static final int daijia_dialog_driver = 2131166002;
    public static final int daijia_dialog_tv = 2131166003;
    public static final int dialog_error_type_btn_close = 2131165834;
    public static final int difficulty_text;
    public static final int divider = 2131165488;
    /**
     * The five star ids are consecutive, 2131165881 to 2131165885, and difficulty_text follows at
     * 2131165886. star1 + 5 would therefore land on difficulty_text; use each field by name rather
     * than relying on that spacing.
     */
    public static final int edit_comment_star1;
    public static final int edit_comment_star2;
    public static final int edit_comment_star3;
    public static final int edit_comment_star4;
    public static final int edit_comment_star5;
    public static final int edit_text = 2131165481;
    public static final int footer_switcher;
    public static final int fuck_line = 2131165385;
    public static final int fuck_mask;
    public static final int gift_webview = 2131165441;
    public static final int gridView = 2131166761;
    public static final int hScrollView = 2131166754;
    public static final int header = 2131165298;
    public static final int header_tip_no_net_fuck;
    public static final int header_title = 2131165242;
    public static final int html_refresh_btn = 2131166030;
    public static final int html_small_back_btn = 2131166031;
    public static final int html_tool_bar = 2131166027;
    public static final int imageRemoveBtn = 2131166758;
    public static final int imageView = 2131165589;
    public static final int image_360_party_icon = 2131166856;
    public static final int image_line;
    public static final int image_official_icon = 2131166860;
    public static final int imagesLinearLayout = 2131166755;
    /**
     * All ten item_comment_ ids are blank finals, and their values fall in two separate ranges.
     * item_comment_head is 2131165378, while item_comment_content is 2131166113, so do not assume
     * the group is contiguous. item_list_comment_iv_delete, with a different prefix, is a
     * constant.
     */
    public static final int item_comment_content;
    public static final int item_comment_head;
    public static final int item_comment_iv_recommend;
    public static final int item_comment_iv_remark;
    public static final int item_comment_msg;
    public static final int item_comment_nickname;
    public static final int item_comment_remark;
    public static final int item_comment_remark_loadmore;
    public static final int item_comment_time;
    public static final int item_comment_tv_remark;
    public static final int item_list_comment_iv_delete = 2131165382;
    public static final int line1 = 2131165479;
    public static final int line2 = 2131165482;
    public static final int loading;
    public static final int logoImageView = 2131166762;
    public static final int lost_password_text = 2131165486;
    public static final int mainRelLayout = 2131166747;
    public static final int message_edit_text = 2131166686;
    public static final int nameTextView = 2131166763;
    public static final int nickname_panel = 2131166107;
    public static final int ok = 2131166430;
    public static final int okImageView = 2131166760;
    public static final int panel_360_party = 2131166855;
    public static final int panel_official = 2131166859;
    public static final int panel_top = 2131166022;
    public static final int passowrd_edit_text = 2131166688;
    public static final int phone_line = 2131165480;
    public static final int phone_number_text = 2131166679;
    public static final int recommend;
    public static final int remark_input = 2131165374;
    public static final int remark_list;
    public static final int remark_loading;
    public static final int remark_root = 2131165377;
    public static final int resend_sms = 2131166687;
    public static final int show_password_btn = 2131165485;
    public static final int textCounterTextView = 2131166753;
    public static final int textEditText = 2131166751;
    public static final int text_360_party_main = 2131166857;
    public static final int text_360_party_sub = 2131166858;
    public static final int tips = 2131165478;
    public static final int tips2 = 2131165483;
    public static final int tips_text = 2131166684;
    public static final int title = 2131165288;
    public static final int titleEditText = 2131166749;
    public static final int titleLayout = 2131166748;
    public static final int title_bar = 2131165287;
    public static final int title_content = 2131166428;
    public static final int top_back = 2131165241;
    public static final int top_image = 2131166690;
    public static final int top_title = 2131165797;
    public static final int tv_title;
    public static final int view_comment_btn_loadmore;
    public static final int view_comment_header_comment;
    public static final int view_comment_header_dots;
    /**
     * In the view_comment_header_ group only _empty, _loading and _no_net are constants.
     * _switcher, _dots, _comment, _no_data and _swithcer are blank finals from the static block.
     */
    public static final int view_comment_header_empty = 2131166928;
    public static final int view_comment_header_loading = 2131166937;
    public static final int view_comment_header_no_data;
    public static final int view_comment_header_no_net = 2131166934;
    /**
     * This field and view_comment_header_swithcer differ in name only by letter order but hold
     * different values, 2131166927 and 2131166943. Using the wrong one finds a different view
     * instead of failing to compile.
     */
    public static final int view_comment_header_switcher;
    public static final int view_comment_header_swithcer;
    public static final int view_comment_loading;
    public static final int view_comment_title;
    public static final int view_comment_vp_jinghua;
    public static final int view_dialog_title = 2131165833;
    public static final int view_input = 2131166952;
    public static final int view_input_btn_submit;
    public static final int view_input_dt_content;
    public static final int view_remark_content;
    public static final int view_remark_delete = 2131166967;
    public static final int view_remark_nickname;
    public static final int view_remark_time;
    public static final int vinfo_star = 2131165381;
    public static final int web_main = 2131166023;
    public static final int web_view_bottom = 2131166024;
    public static final int web_view_up = 2131166025;
    public static final int webview = 2131165233;
    public static final int webview_progress = 2131166026;

    static {
        // Assigns all 45 blank finals, each exactly once, when the class is initialized. The
        // compiler requires every blank final above to be assigned here exactly once, so adding or
        // removing such a field needs a matching line. Every right-hand side is a literal, so the
        // order of these statements has no effect.
        btn_all = 2131166933;
        btn_left = 2131165249;
        comment_commit_btn = 2131165887;
        comment_edit_text = 2131165775;
        comment_footer_loadmore_text = 2131166941;
        comment_title_btn = 2131166945;
        difficulty_text = 2131165886;
        edit_comment_star1 = 2131165881;
        edit_comment_star2 = 2131165882;
        edit_comment_star3 = 2131165883;
        edit_comment_star4 = 2131165884;
        edit_comment_star5 = 2131165885;
        footer_switcher = 2131166939;
        fuck_mask = 2131165388;
        header_tip_no_net_fuck = 2131166935;
        image_line = 2131166115;
        item_comment_content = 2131166113;
        item_comment_head = 2131165378;
        item_comment_iv_recommend = 2131166108;
        item_comment_iv_remark = 2131166111;
        item_comment_msg = 2131165384;
        item_comment_nickname = 2131165379;
        item_comment_remark = 2131165383;
        item_comment_remark_loadmore = 2131166114;
        item_comment_time = 2131165380;
        item_comment_tv_remark = 2131166112;
        loading = 2131165367;
        recommend = 2131166929;
        remark_list = 2131165386;
        remark_loading = 2131165387;
        tv_title = 2131165289;
        view_comment_btn_loadmore = 2131166940;
        view_comment_header_comment = 2131166932;
        view_comment_header_dots = 2131166931;
        view_comment_header_no_data = 2131166936;
        view_comment_header_switcher = 2131166927;
        view_comment_header_swithcer = 2131166943;
        view_comment_loading = 2131166942;
        view_comment_title = 2131166944;
        view_comment_vp_jinghua = 2131166930;
        view_input_btn_submit = 2131165375;
        view_input_dt_content = 2131165376;
        view_remark_content = 2131166969;
        view_remark_nickname = 2131166968;
        view_remark_time = 2131166970;
    }
}
