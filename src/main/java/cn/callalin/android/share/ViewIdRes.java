/*
 * Declares named int view ID constants, each a literal beginning 0x7f07, which other code reads by
 * name. As in the sibling constant classes, every field is static, final and set from a constant
 * expression, so javac inlines the value into each reader. Readers must be recompiled when a value
 * changes, and the fields work as switch case labels. Line order does not follow value order.
 * Several groups nonetheless hold unbroken value runs, which the comments below give, so a value
 * can be checked against its neighbours.
 */
package cn.callalin.android.share;

public final class ViewIdRes {

    public static final int abstract_layout_content = 0x7f070049;

    /**
     * z_1, z_2 and z_3 (0x7f07004e, 0x7f070052, 0x7f070055) sit inside one run from
     * abstract_layout_content at 0x7f070049 to tv_forget at 0x7f07005c, interleaved with iv_head,
     * grid_view, layout_name, tv_name and layout_gender.
     */
    public static final int z_1 = 0x7f07004e;
    public static final int z_2 = 0x7f070052;
    public static final int z_3 = 0x7f070055;

    public static final int iv_image = 0x7f07038a;

    public static final int head_panel = 0x7f07004d;

    public static final int title_content = 0x7f0704dc;

    /**
     * gridView (0x7f070629) differs from grid_view (0x7f070050). It belongs to a run from
     * actionbarLayout at 0x7f07061a to checkedImageView at 0x7f07062c, which the title, text, at,
     * image, back and ok view constants fill.
     */
    public static final int gridView = 0x7f070629;
    public static final int logoImageView = 0x7f07062a;
    public static final int nameTextView = 0x7f07062b;
    public static final int checkedImageView = 0x7f07062c;

    public static final int panel_360_party = 0x7f070687;
    public static final int text_360_party_main = 0x7f070689;
    public static final int text_360_party_sub = 0x7f07068a;
    public static final int image_360_party_icon = 0x7f070688;

    public static final int panel_official = 0x7f07068b;
    public static final int image_official_icon = 0x7f07068c;
    /**
     * phone_number_text through bottom_image hold 13 consecutive values, 0x7f0705d7 to 0x7f0705e3,
     * declared here in a different order from their values.
     */
    public static final int tips_text = 0x7f0705dc;
    public static final int message_edit_text = 0x7f0705de;
    public static final int resend_sms = 0x7f0705df;
    public static final int btn_comfirm = 0x7f0705dd;
    public static final int captcha_panel = 0x7f0705d8;
    public static final int captcha_progress = 0x7f0705da;
    public static final int captcha_image = 0x7f0705d9;
    public static final int captcha_edit_text = 0x7f0705db;
    public static final int passowrd_edit_text = 0x7f0705e0;
    public static final int phone_number_text = 0x7f0705d7;

    public static final int bottom_image = 0x7f0705e3;
    /**
     * tips (0x7f070126) starts a run through divider (0x7f070130) that includes line1, phone_line,
     * edit_text, line2, tips2, btn_next, show_password_btn, lost_password_text and btn_bind.
     */
    public static final int tips = 0x7f070126;

    /**
     * bottom_panel, btn_wx, btn_phone, btn_register and btn_close hold 0x7f0700f2 to 0x7f0700f6.
     */
    public static final int bottom_panel = 0x7f0700f2;

    public static final int iv_head = 0x7f07004f;
    //分享
    public static final int share_qq_friend = 0x7f070739;
    public static final int share_weixin = 0x7f07042a;
    public static final int share_qzone = 0x7f070431;

    public static final int et_pass_word = 0x7f070058;

    public static final int btn_visibility = 0x7f070059;

    public static final int tv_message = 0x7f07005a;
    public static final int btn_detail = 0x7f0705e1;
    public static final int top_image = 0x7f0705e2;

    /**
     * top_back starts a run of values up to gender_female at 0x7f070044. btn_nan, btn_nv, et_name,
     * tv_tip, btn_left and btn_right fall in between, ahead of gender_male and gender_female.
     */
    public static final int top_back = 0x7f070039;
    public static final int header_title = 0x7f07003a;
    public static final int dialog_title = 0x7f07003b;
    public static final int group_gender = 0x7f07003c;
    public static final int gender_male = 0x7f070043;
    public static final int gender_female = 0x7f070044;
    public static final int btn_nan = 0x7f07003d;
    public static final int btn_nv = 0x7f07003e;
    public static final int edit_text = 0x7f070129;
    public static final int show_password_btn = 0x7f07012d;

    public static final int btn_register = 0x7f0700f5;

    public static final int grid_view = 0x7f070050;
    public static final int btn_next = 0x7f07012c;

    public static final int tips2 = 0x7f07012b;
    public static final int btn_bind = 0x7f07012f;
    public static final int lost_password_text = 0x7f07012e;

    public static final int webview = 0x7f070031;
    public static final int web_view_bottom = 0x7f070348;
    public static final int container = 0x7f070073;
    public static final int layout_name = 0x7f070051;
    public static final int et_name = 0x7f07003f;
    public static final int layout_gender = 0x7f070054;
    public static final int tv_name = 0x7f070053;
    public static final int tv_gender = 0x7f070056;
    public static final int et_account = 0x7f070057;
    public static final int tv_forget = 0x7f07005c;
    public static final int tv_tip = 0x7f070040;
    public static final int btn_click = 0x7f07005b;
    public static final int btn_close = 0x7f0700f6;
    public static final int top_title = 0x7f070265;
    public static final int btn_phone = 0x7f0700f4;
    public static final int btn_wx = 0x7f0700f3;
    public static final int btn_qq = 0x7f07007f;
    public static final int titleEditText = 0x7f07061d;
    public static final int atTextView = 0x7f070624;
    public static final int atDescTextView = 0x7f070625;
    public static final int atLayout = 0x7f070620;
    public static final int hScrollView = 0x7f070622;
    public static final int actionbarLayout = 0x7f07061a;
    public static final int imagesLinearLayout = 0x7f070623;
    public static final int textCounterTextView = 0x7f070621;
    public static final int textEditText = 0x7f07061f;
    public static final int closeImageView = 0x7f07061e;
    public static final int titleLayout = 0x7f07061c;
    public static final int mainRelLayout = 0x7f07061b;
    public static final int okImageView = 0x7f070628;
    public static final int backImageView = 0x7f070627;
    public static final int imageRemoveBtn = 0x7f070626;
    public static final int imageView = 0x7f070195;
    public static final int iv_icon = 0x7f07031d;

    public static final int layout_bottom = 0x7f07031f;
    public static final int et_text = 0x7f07031e;
    public static final int tv_tip_bottom = 0x7f07031c;

    public static final int gift_webview = 0x7f070101;

    public static final int content = 0x7f07011e;

    public static final int call_phone_main = 0x7f0701dc;

    public static final int divider = 0x7f070130;


    public static final int line1 = 0x7f070127;
    public static final int phone_line = 0x7f070128;

    public static final int line2 = 0x7f07012a;

    public static final int title = 0x7f070068;

    /**
     * The three daijia_ values count down in line order: btn1 at 0x7f070331 is lowest, tv at
     * 0x7f070333 highest.
     */
    public static final int daijia_dialog_tv = 0x7f070333;
    public static final int daijia_dialog_driver = 0x7f070332;
    public static final int daijia_dialog_btn1 = 0x7f070331;

    public static final int webview_progress = 0x7f07034a;
    public static final int web_view_up = 0x7f070349;
    public static final int share_sina_weibo = 0x7f070737;
    public static final int share_weixin_moment = 0x7f070736;
    public static final int html_refresh_btn = 0x7f07034e;
    public static final int share_qq_weibo = 0x7f070738;
    public static final int share_cancel = 0x7f07073a;
    public static final int btn_left = 0x7f070041;
    public static final int btn_right = 0x7f070042;
    public static final int btn_refresh = 0x7f07034c;
    public static final int btn_share = 0x7f07034d;
    /**
     * This html_small_back_btn (0x7f07034f) shares its name with DrawableRes.html_small_back_btn
     * (0x7f0201f6), so the class qualifier decides which value is read. It ends the run from
     * panel_top at 0x7f070346.
     */
    public static final int html_small_back_btn = 0x7f07034f;
    public static final int html_tool_bar = 0x7f07034b;
    public static final int panel_top = 0x7f070346;
    public static final int web_main = 0x7f070347;
    public static final int bottom_btn = 0x7f0704dd;

    /**
     * title_content, bottom_btn, ok and cancel take 0x7f0704dc to 0x7f0704df in that order.
     */
    public static final int cancel = 0x7f0704df;
    public static final int ok = 0x7f0704de;
    public static final int btn_title_bar_back = 0x7f07004a;
    public static final int btn_title_bar_right = 0x7f07004c;
    public static final int tv_title_bar_text = 0x7f07004b;

    public static final int header = 0x7f070072;


}
