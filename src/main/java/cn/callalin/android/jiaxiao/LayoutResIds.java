/*
 * Maps layout names to fixed 32-bit int identifiers whose high 16 bits are all 0x7f03 and whose
 * low 16 bits differ per name. The class has no methods and no mutable state, so other code can
 * only read these fields. Two forms are mixed. Most fields get a decimal literal next to a hex
 * comment, which makes them compile-time constants copied into callers. The rest are blank finals,
 * set once in a static block when the class initializes, so callers read them at run time.
 */
package cn.callalin.android.jiaxiao;

/**
 * Final, so no subclass can add or hide fields. No constructor is declared, so Java still supplies
 * a public no-argument one, though every field is static.
 */
public final class LayoutResIds {
	/**
	 * The decimal literal and the hex comment are the same number: 0x7f030000 is 2130903040, so
	 * the low half 0x0001 gives 2130903041. Only the literal is compiled, so keep the comment in
	 * step when changing a value.
	 */
	public static final int account_common_header =2130903041;//0x7f030001
	public static final int account_view_gender =2130903042;//0x7f030002
	public static final int account_view_gender_for_jiakao =2130903043;//0x7f030003
	public static final int action_bar_l =2130903044;//0x7f030004
	public static final int activity_abs =2130903045;//0x7f030005
	public static final int activity_account_info =2130903046;//0x7f030006
	public static final int activity_account_login =2130903047;//0x7f030007
	/**
	 * Declared without an initializer, so it is not a constant variable. It cannot appear as a
	 * switch case label or an annotation value, and code that uses it fetches the field at run
	 * time instead of keeping a compiled-in copy.
	 */
	public static final int activity_auth;
	static {
		// Java requires a static blank final to be assigned exactly once in a static initializer,
		// so removing this line or assigning it twice is a compile error. 0x7f030008 equals
		// 2130903048, one above activity_account_login.
		activity_auth=0x7f030008;
	}
	public static final int activity_base;
	static {
		activity_base=0x7f030009;
	}
	/**
	 * Values are not consecutive: this is 0x…0a and the next field is 0x…0c, so no id can be found
	 * by adding one to its neighbour.
	 */
	public static final int activity_bind_phone =2130903050;//0x7f03000a
	public static final int activity_del_image =2130903052;//0x7f03000c
	public static final int activity_edit_topic =2130903054;//0x7f03000e
	/**
	 * The trailing underscore makes this a separate name from activity_edit_topic, with its own
	 * value 0x7f03000f, one above it.
	 */
	public static final int activity_edit_topic_ =2130903055;//0x7f03000f
	public static final int activity_find_school;
	static {
		activity_find_school=0x7f030011;
	}
	public static final int activity_full_image =2130903058;//0x7f030012
	public static final int activity_huati_list =2130903059;//0x7f030013
	public static final int activity_huodong =2130903060;//0x7f030014
	public static final int activity_jiaxiao_intro;
	static {
		activity_jiaxiao_intro=0x7f030015;
	}
	public static final int activity_jiaxiao_main;
	static {
		activity_jiaxiao_main=0x7f030016;
	}
	public static final int activity_main =2130903063;//0x7f030017
	public static final int activity_my_favor =2130903065;//0x7f030019
	public static final int activity_remark =2130903066;//0x7f03001a
	public static final int activity_restore_password =2130903067;//0x7f03001b
	public static final int activity_school_course;
	static {
		activity_school_course=0x7f03001c;
	}
	public static final int activity_school_picture_new;
	static {
		activity_school_picture_new=0x7f03001d;
	}
	public static final int activity_school_rank;
	static {
		activity_school_rank=0x7f03001e;
	}
	public static final int activity_select_city;
	static {
		activity_select_city=0x7f03001f;
	}
	public static final int activity_select_coach;
	static {
		activity_select_coach=0x7f030020;
	}
	public static final int activity_select_image =2130903073;//0x7f030021
	public static final int activity_select_login =2130903074;//0x7f030022
	public static final int activity_show_image =2130903075;//0x7f030023
	public static final int activity_student;
	static {
		activity_student=0x7f030024;
	}
	public static final int activity_submit_coach;
	static {
		activity_submit_coach=0x7f030025;
	}
	public static final int activity_waterfall1;
	static {
		activity_waterfall1=0x7f030026;
	}
	public static final int appear_huodong_view =2130903083;//0x7f03002b
	public static final int bind_phone_step1 =2130903087;//0x7f03002f
	public static final int bind_phone_step2 =2130903088;//0x7f030030
	/**
	 * After bind_phone_step2 at 0x0030 the next value is 0x0072, a gap of 0x42, or 66.
	 */
	public static final int board_choice =2130903154;//0x7f030072
	public static final int board_list_item =2130903155;//0x7f030073
	public static final int call_phone_dialog =2130903156;//0x7f030074
	public static final int chooseboard =2130903174;//0x7f030086
	public static final int comm_msg_loading =2130903175;//0x7f030087
	public static final int comm_msg_net_error =2130903176;//0x7f030088
	public static final int comm_msg_no_data =2130903177;//0x7f030089
	public static final int comment =2130903178;//0x7f03008a
	public static final int comment_detail =2130903180;//0x7f03008c
	public static final int comment_header =2130903181;//0x7f03008d
	public static final int comment_list_item =2130903182;//0x7f03008e
	public static final int community_ui_dialog =2130903186;//0x7f030092
	public static final int dialog_alert =2130903190;//0x7f030096
	public static final int divider_imaginary_line =2130903192;//0x7f030098
	public static final int draft_view =2130903198;//0x7f03009e
	public static final int edit_comment =2130903200;//0x7f0300a0
	public static final int error_info_view =2130903201;//0x7f0300a1
	public static final int favor_toast_panel =2130903214;//0x7f0300ae
	public static final int fragment_password =2130903220;//0x7f0300b4
	public static final int fragment_register =2130903221;//0x7f0300b5
	public static final int fuck_float =2130903222;//0x7f0300b6
	public static final int good =2130903223;//0x7f0300b7
	public static final int good_list_item =2130903224;//0x7f0300b8
	public static final int green_button =2130903225;//0x7f0300b9
	public static final int homepage =2130903227;//0x7f0300bb
	public static final int homepage_float =2130903228;//0x7f0300bc
	public static final int homepage_header =2130903229;//0x7f0300bd
	public static final int homepage_jiakao =2130903230;//0x7f0300be
	public static final int homepage_jinghua =2130903231;//0x7f0300bf
	public static final int html5_web_view =2130903232;//0x7f0300c0
	public static final int image_grid_item =2130903238;//0x7f0300c6
	public static final int item_album_image =2130903241;//0x7f0300c9
	public static final int item_coach_list =2130903242;//0x7f0300ca
	public static final int item_edit_image =2130903243;//0x7f0300cb
	public static final int item_gallery_image =2130903244;//0x7f0300cc
	public static final int item_grid_coach_name =2130903247;//0x7f0300cf
	public static final int item_grid_my_teacher =2130903249;//0x7f0300d1
	/**
	 * Set in a static block, so it is read at run time. Its low half 0x00d2 follows
	 * item_grid_my_teacher at 0x00d1 with no gap.
	 */
	public static final int item_grid_photo_type;
	static {
		item_grid_photo_type=0x7f0300d2;
	}
	public static final int item_grid_upload_photo =2130903251;//0x7f0300d3
	public static final int item_image =2130903252;//0x7f0300d4
	public static final int item_image_view =2130903253;//0x7f0300d5
	public static final int item_jubao =2130903254;//0x7f0300d6
	public static final int item_list_comment =2130903256;//0x7f0300d8
	public static final int item_list_comment_baodian =2130903257;//0x7f0300d9
	public static final int item_list_school_area;
	static {
		item_list_school_area=0x7f0300db;
	}
	public static final int item_listview_coach_selected;
	static {
		item_listview_coach_selected=0x7f0300de;
	}
	public static final int item_my_favor =2130903265;//0x7f0300e1
	public static final int item_pager_image =2130903266;//0x7f0300e2
	public static final int item_pager_image_can_scale;
	static {
		item_pager_image_can_scale=0x7f0300e3;
	}
	public static final int item_photo_album =2130903268;//0x7f0300e4
	public static final int item_replay_view =2130903269;//0x7f0300e5
	public static final int item_show_image =2130903271;//0x7f0300e7
	public static final int item_waterfall;
	static {
		item_waterfall=0x7f0300e8;
	}
	/**
	 * The 25 fields from here to jiaxiao__view_rating share a double-underscore prefix. Their low
	 * halves run one apart without a gap, from 0x00ed to 0x0105, mixing both initialization forms,
	 * so a rename must keep each field's own value.
	 */
	public static final int jiaxiao__activity_applay;
	static {
		jiaxiao__activity_applay=0x7f0300ed;
	}
	public static final int jiaxiao__activity_comment;
	static {
		jiaxiao__activity_comment=0x7f0300ee;
	}
	/**
	 * One of the literal-initialized fields in this run. As a compile-time constant, callers
	 * compiled against it keep 2130903279 until they are rebuilt.
	 */
	public static final int jiaxiao__activity_course_fee =2130903279;//0x7f0300ef
	public static final int jiaxiao__activity_school_details;
	static {
		jiaxiao__activity_school_details=0x7f0300f0;
	}
	public static final int jiaxiao__dialog_set_school;
	static {
		jiaxiao__dialog_set_school=0x7f0300f1;
	}
	public static final int jiaxiao__item_grid_image_text;
	static {
		jiaxiao__item_grid_image_text=0x7f0300f2;
	}
	public static final int jiaxiao__item_list_comment;
	static {
		jiaxiao__item_list_comment=0x7f0300f3;
	}
	public static final int jiaxiao__item_list_school;
	static {
		jiaxiao__item_list_school=0x7f0300f4;
	}
	public static final int jiaxiao__item_list_school_rank;
	static {
		jiaxiao__item_list_school_rank=0x7f0300f5;
	}
	public static final int jiaxiao__item_subject;
	static {
		jiaxiao__item_subject=0x7f0300f6;
	}
	public static final int jiaxiao__rabbit_dialog_default_view;
	static {
		jiaxiao__rabbit_dialog_default_view=0x7f0300f7;
	}
	public static final int jiaxiao__rabbit_dialog_top_view =2130903288;//0x7f0300f8
	public static final int jiaxiao__share_footer_layout;
	static {
		jiaxiao__share_footer_layout=0x7f0300f9;
	}
	public static final int jiaxiao__share_panel =2130903290;//0x7f0300fa
	public static final int jiaxiao__view_apply;
	static {
		jiaxiao__view_apply=0x7f0300fb;
	}
	public static final int jiaxiao__view_comment_header;
	static {
		jiaxiao__view_comment_header=0x7f0300fc;
	}
	public static final int jiaxiao__view_dialog_auth;
	static {
		jiaxiao__view_dialog_auth=0x7f0300fd;
	}
	public static final int jiaxiao__view_dialog_call_phone;
	static {
		jiaxiao__view_dialog_call_phone=0x7f0300fe;
	}
	/**
	 * A literal constant among static-block fields. Both forms hold the same kind of value:
	 * 0x7f0300ff here equals 2130903040 + 255, that is 2130903295.
	 */
	public static final int jiaxiao__view_dialog_input =2130903295;//0x7f0300ff
	public static final int jiaxiao__view_dialog_submit_school;
	static {
		jiaxiao__view_dialog_submit_school=0x7f030100;
	}
	public static final int jiaxiao__view_has_no_data;
	static {
		jiaxiao__view_has_no_data=0x7f030101;
	}
	public static final int jiaxiao__view_input_panel;
	static {
		jiaxiao__view_input_panel=0x7f030102;
	}
	public static final int jiaxiao__view_list_footer_load_more;
	static {
		jiaxiao__view_list_footer_load_more=0x7f030103;
	}
	public static final int jiaxiao__view_people;
	static {
		jiaxiao__view_people=0x7f030104;
	}
	public static final int jiaxiao__view_rating;
	static {
		jiaxiao__view_rating=0x7f030105;
	}
	public static final int jinghua_list_item =2130903302;//0x7f030106
	public static final int last_release_layout =2130903303;//0x7f030107
	public static final int last_reply_layout =2130903304;//0x7f030108
	public static final int loading =2130903307;//0x7f03010b
	public static final int manager_view =2130903322;//0x7f03011a
	public static final int mc_listview_footer =2130903329;//0x7f030121
	public static final int menu_layout =2130903332;//0x7f030124
	public static final int message_html_dialog =2130903334;//0x7f030126
	public static final int message_main =2130903335;//0x7f030127
	public static final int message_webview =2130903336;//0x7f030128
	public static final int new_board_layout =2130903343;//0x7f03012f
	public static final int noice_post_layout =2130903345;//0x7f030131
	public static final int notice_list_item =2130903346;//0x7f030132
	public static final int photo_post_layout =2130903355;//0x7f03013b
	public static final int popupwindow_list =2130903360;//0x7f030140
	public static final int pull_to_refresh_header_horizontal =2130903368;//0x7f030148
	public static final int pull_to_refresh_header_vertical =2130903369;//0x7f030149
	public static final int replay_view =2130903377;//0x7f030151
	public static final int reply_list_item =2130903378;//0x7f030152
	public static final int restore_password_step1 =2130903379;//0x7f030153
	public static final int restore_password_step2 =2130903380;//0x7f030154
	public static final int restore_password_step3 =2130903381;//0x7f030155
	/**
	 * The eight template fields are consecutive: template n has low half 0x0155 + n, so template 3
	 * is 0x7f030158, which is 2130903384. Each is still listed on its own, and nothing computes
	 * them.
	 */
	public static final int rich_media_template_1 =2130903382;//0x7f030156
	public static final int rich_media_template_2 =2130903383;//0x7f030157
	public static final int rich_media_template_3 =2130903384;//0x7f030158
	public static final int rich_media_template_4 =2130903385;//0x7f030159
	public static final int rich_media_template_5 =2130903386;//0x7f03015a
	public static final int rich_media_template_6 =2130903387;//0x7f03015b
	public static final int rich_media_template_7 =2130903388;//0x7f03015c
	public static final int rich_media_template_8 =2130903389;//0x7f03015d
	public static final int scrollviewitem =2130903390;//0x7f03015e
	public static final int scrollviewlayout =2130903391;//0x7f03015f
	/**
	 * Set in a static block to 0x7f030163, so unlike skyblue_editpage on the next line it cannot
	 * serve as a switch case label.
	 */
	public static final int select_city_item;
	static {
		select_city_item=0x7f030163;
	}
	public static final int skyblue_editpage =2130903410;//0x7f030172
	public static final int skyblue_editpage_at_layout =2130903411;//0x7f030173
	public static final int skyblue_editpage_inc_image_layout =2130903412;//0x7f030174
	public static final int skyblue_share_actionbar =2130903413;//0x7f030175
	public static final int skyblue_share_platform_list =2130903414;//0x7f030176
	public static final int skyblue_share_platform_list_item =2130903415;//0x7f030177
	public static final int system_message_view =2130903423;//0x7f03017f
	public static final int test =2130903425;//0x7f030181
	public static final int topic_info =2130903428;//0x7f030184
	public static final int topic_info_header =2130903429;//0x7f030185
	public static final int topic_list_header =2130903430;//0x7f030186
	/**
	 * Differs from topic_list_header only by the trailing underscore. Their values, 0x0186 and
	 * 0x0187, are adjacent.
	 */
	public static final int topic_list_header_ =2130903431;//0x7f030187
	public static final int topic_list_item =2130903432;//0x7f030188
	public static final int topic_notice_list_item =2130903433;//0x7f030189
	public static final int update_image_dialog =2130903434;//0x7f03018a
	public static final int view_comment_baodian =2130903441;//0x7f030191
	public static final int view_comment_footer =2130903442;//0x7f030192
	public static final int view_comment_header =2130903443;//0x7f030193
	public static final int view_comment_title =2130903444;//0x7f030194
	public static final int view_dialog_login_tip =2130903445;//0x7f030195
	public static final int view_graded_item;
	static {
		view_graded_item=0x7f030196;
	}
	public static final int view_graded_item_big;
	static {
		view_graded_item_big=0x7f030197;
	}
	public static final int view_input =2130903448;//0x7f030198
	public static final int view_jubao =2130903449;//0x7f030199
	/**
	 * A blank final like the other static-block fields. 0x7f03019b sits between view_jubao at
	 * 0x0199 and view_photo_album at 0x019d.
	 */
	public static final int view_loading;
	static {
		view_loading=0x7f03019b;
	}
	public static final int view_photo_album =2130903453;//0x7f03019d
	public static final int view_popwin_area =2130903455;//0x7f03019f
	public static final int view_remark =2130903456;//0x7f0301a0
	public static final int view_remark_popwin =2130903457;//0x7f0301a1
	public static final int view_score_panel;
	static {
		view_score_panel=0x7f0301a2;
	}
	public static final int view_score_progress =2130903459;//0x7f0301a3
	public static final int view_send_reply =2130903460;//0x7f0301a4
	public static final int view_send_topic =2130903461;//0x7f0301a5
	public static final int view_send_topic_option =2130903462;//0x7f0301a6
	public static final int view_tiaoye =2130903463;//0x7f0301a7
	public static final int view_window_select_image =2130903465;//0x7f0301a9
	public static final int weibo_share_dialog =2130903472;//0x7f0301b0
	/**
	 * The largest value in the class, low half 0x01b2, that is 434. It sits two above
	 * weibo_share_dialog at 0x01b0, following the same non-contiguous pattern.
	 */
	public static final int zan_list_image_panel =2130903474;//0x7f0301b2
}
