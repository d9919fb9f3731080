/*
 * Mirrors R.layout entries as same-named public constants, in alphabetical order of resource name.
 * The values are layout resource ids, valid only for APIs that take a layout resource, such as
 * setContentView or View.inflate. Renaming or removing a layout stops this class from compiling
 * until its line is updated.
 */
package cn.callalin.android.community;

/** 
 * 这个类主要是做android 资源的索引
 */
public final class LayoutRes {
    public static final int account_common_header=R.layout.account_common_header;
    public static final int account_view_gender=R.layout.account_view_gender;
    public static final int account_view_gender_for_jiakao=R.layout.account_view_gender_for_jiakao;
    public static final int action_bar_l=R.layout.action_bar_l;
    public static final int activity_abs=R.layout.activity_abs;
    public static final int activity_account_info=R.layout.activity_account_info;
    public static final int activity_account_login=R.layout.activity_account_login;
    public static final int activity_bind_phone=R.layout.activity_bind_phone;
    public static final int activity_del_image=R.layout.activity_del_image;
    public static final int activity_edit_topic=R.layout.activity_edit_topic;
    /**
     * activity_edit_topic and activity_edit_topic_ differ only by the trailing underscore and are
     * two separate layouts, so the exact name must be used when inflating.
     */
    public static final int activity_edit_topic_=R.layout.activity_edit_topic_;
    public static final int activity_full_image=R.layout.activity_full_image;
    public static final int activity_huati_list=R.layout.activity_huati_list;
    public static final int activity_huodong=R.layout.activity_huodong;
    public static final int activity_my_favor=R.layout.activity_my_favor;
    public static final int activity_restore_password=R.layout.activity_restore_password;
    public static final int activity_select_image=R.layout.activity_select_image;
    public static final int activity_select_login=R.layout.activity_select_login;
    public static final int activity_show_image=R.layout.activity_show_image;
    public static final int appear_huodong_view=R.layout.appear_huodong_view;
    /**
     * bind_phone_step1 and bind_phone_step2 are separate layouts, as are restore_password_step1 to
     * restore_password_step3 further down. Each step is inflated through its own constant.
     */
    public static final int bind_phone_step1=R.layout.bind_phone_step1;
    public static final int bind_phone_step2=R.layout.bind_phone_step2;
    public static final int bj_guide_activity_ad=R.layout.bj_guide_activity_ad;
    public static final int bj_guide_activity_main=R.layout.bj_guide_activity_main;
    public static final int board_choice=R.layout.board_choice;
    public static final int board_list_item=R.layout.board_list_item;
    public static final int call_phone_dialog=R.layout.call_phone_dialog;
    public static final int chooseboard=R.layout.chooseboard;
    /**
     * comm_msg_loading, comm_msg_net_error and comm_msg_no_data each have an mc_-prefixed namesake
     * below. The two sets are distinct resources, so editing one leaves the other unchanged.
     */
    public static final int comm_msg_loading=R.layout.comm_msg_loading;
    public static final int comm_msg_net_error=R.layout.comm_msg_net_error;
    public static final int comm_msg_no_data=R.layout.comm_msg_no_data;
    public static final int comment=R.layout.comment;
    public static final int comment_detail=R.layout.comment_detail;
    public static final int comment_header=R.layout.comment_header;
    public static final int comment_list_item=R.layout.comment_list_item;
    public static final int community_ui_dialog=R.layout.community_ui_dialog;
    public static final int draft_view=R.layout.draft_view;
    public static final int error_info_view=R.layout.error_info_view;
    public static final int favor_toast_panel=R.layout.favor_toast_panel;
    public static final int fragment_password=R.layout.fragment_password;
    public static final int fragment_register=R.layout.fragment_register;
    public static final int fuck_float=R.layout.fuck_float;
    public static final int good=R.layout.good;
    public static final int good_list_item=R.layout.good_list_item;
    public static final int green_button=R.layout.green_button;
    public static final int homepage=R.layout.homepage;
    public static final int homepage_float=R.layout.homepage_float;
    public static final int homepage_header=R.layout.homepage_header;
    public static final int homepage_jiakao=R.layout.homepage_jiakao;
    public static final int homepage_jinghua=R.layout.homepage_jinghua;
    public static final int html5_web_view=R.layout.html5_web_view;
    public static final int image_grid_item=R.layout.image_grid_item;
    public static final int item_album_image=R.layout.item_album_image;
    public static final int item_edit_image=R.layout.item_edit_image;
    public static final int item_image=R.layout.item_image;
    public static final int item_image_view=R.layout.item_image_view;
    public static final int item_jubao=R.layout.item_jubao;
    public static final int item_my_favor=R.layout.item_my_favor;
    public static final int item_photo_album=R.layout.item_photo_album;
    public static final int item_replay_view=R.layout.item_replay_view;
    public static final int item_show_image=R.layout.item_show_image;
    public static final int j_listview_footer=R.layout.j_listview_footer;
    public static final int j_listview_header=R.layout.j_listview_header;
    public static final int jinghua_list_item=R.layout.jinghua_list_item;
    public static final int last_release_layout=R.layout.last_release_layout;
    public static final int last_reply_layout=R.layout.last_reply_layout;
    /**
     * LayoutRes.loading and AnimRes.loading share a name but come from R.layout and R.anim. They
     * are ids of different resource types and cannot stand in for each other.
     */
    public static final int loading=R.layout.loading;
    public static final int manager_view=R.layout.manager_view;
    public static final int mc_comm_msg_loading=R.layout.mc_comm_msg_loading;
    public static final int mc_comm_msg_net_error=R.layout.mc_comm_msg_net_error;
    public static final int mc_comm_msg_no_data=R.layout.mc_comm_msg_no_data;
    /**
     * mc_listview_footer and mc_listview_footer_no_more are separate layouts, so swapping between
     * them means inflating the other constant.
     */
    public static final int mc_listview_footer=R.layout.mc_listview_footer;
    public static final int mc_listview_footer_no_more=R.layout.mc_listview_footer_no_more;
    public static final int mc_toast_with_image_view=R.layout.mc_toast_with_image_view;
    public static final int menu_layout=R.layout.menu_layout;
    public static final int message_html_dialog=R.layout.message_html_dialog;
    public static final int message_main=R.layout.message_main;
    public static final int message_webview=R.layout.message_webview;
    public static final int new_board_layout=R.layout.new_board_layout;
    public static final int noice_post_layout=R.layout.noice_post_layout;
    public static final int notice_list_item=R.layout.notice_list_item;
    public static final int photo_post_layout=R.layout.photo_post_layout;
    public static final int popupwindow_list=R.layout.popupwindow_list;
    /**
     * The horizontal and vertical pull_to_refresh headers are separate layouts, each with its own
     * id.
     */
    public static final int pull_to_refresh_header_horizontal=R.layout.pull_to_refresh_header_horizontal;
    public static final int pull_to_refresh_header_vertical=R.layout.pull_to_refresh_header_vertical;
    public static final int replay_view=R.layout.replay_view;
    public static final int reply_list_item=R.layout.reply_list_item;
    public static final int restore_password_step1=R.layout.restore_password_step1;
    public static final int restore_password_step2=R.layout.restore_password_step2;
    public static final int restore_password_step3=R.layout.restore_password_step3;
    /**
     * The eight numbered rich_media_template entries, 1 through 8, are separate ids. Resource ids
     * are not guaranteed to run in sequence, so code that picks a template by number has to map
     * the number to these constants itself rather than adding an offset to the first one.
     */
    public static final int rich_media_template_1=R.layout.rich_media_template_1;
    public static final int rich_media_template_2=R.layout.rich_media_template_2;
    public static final int rich_media_template_3=R.layout.rich_media_template_3;
    public static final int rich_media_template_4=R.layout.rich_media_template_4;
    public static final int rich_media_template_5=R.layout.rich_media_template_5;
    public static final int rich_media_template_6=R.layout.rich_media_template_6;
    public static final int rich_media_template_7=R.layout.rich_media_template_7;
    public static final int rich_media_template_8=R.layout.rich_media_template_8;
    public static final int skyblue_editpage=R.layout.skyblue_editpage;
    public static final int skyblue_editpage_at_layout=R.layout.skyblue_editpage_at_layout;
    public static final int skyblue_editpage_inc_image_layout=R.layout.skyblue_editpage_inc_image_layout;
    public static final int skyblue_share_actionbar=R.layout.skyblue_share_actionbar;
    public static final int skyblue_share_platform_list=R.layout.skyblue_share_platform_list;
    public static final int skyblue_share_platform_list_item=R.layout.skyblue_share_platform_list_item;
    public static final int start_up_explain_panel=R.layout.start_up_explain_panel;
    public static final int system_message_view=R.layout.system_message_view;
    public static final int topic_info=R.layout.topic_info;
    public static final int topic_info_header=R.layout.topic_info_header;
    public static final int topic_list_header=R.layout.topic_list_header;
    /**
     * topic_list_header_ differs from topic_list_header only by its trailing underscore and names
     * a different layout.
     */
    public static final int topic_list_header_=R.layout.topic_list_header_;
    public static final int topic_list_item=R.layout.topic_list_item;
    public static final int topic_notice_list_item=R.layout.topic_notice_list_item;
    public static final int update_image_dialog=R.layout.update_image_dialog;
    public static final int view_dialog_login_tip=R.layout.view_dialog_login_tip;
    public static final int view_jubao=R.layout.view_jubao;
    public static final int view_photo_album=R.layout.view_photo_album;
    /**
     * view_send_reply, view_send_topic and view_send_topic_option are three independent layouts.
     * Changing the topic layout does not change its option layout.
     */
    public static final int view_send_reply=R.layout.view_send_reply;
    public static final int view_send_topic=R.layout.view_send_topic;
    public static final int view_send_topic_option=R.layout.view_send_topic_option;
    public static final int view_tiaoye=R.layout.view_tiaoye;
    public static final int view_window_select_image=R.layout.view_window_select_image;
    public static final int weibo_share_dialog=R.layout.weibo_share_dialog;
    public static final int zan_list_image_panel=R.layout.zan_list_image_panel;
}
