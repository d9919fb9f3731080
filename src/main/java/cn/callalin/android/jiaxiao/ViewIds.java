/*
 * Defines integer constants for screen elements (buttons, lists, panels, text fields) as public
 * static final int fields of one class, with no methods and no state that changes at run time.
 * Each field is a compile-time constant, so Java copies its value into every class that names it
 * instead of reading it from here; those classes keep the old number until they are recompiled.
 * The order of the fields in the file is not the order of their values, and the values run from
 * 2131165191 up to 2131167042.
 */
package cn.callalin.android.jiaxiao;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance holds nothing because every member is static. Because
 * each field is a constant expression, any of them can serve as a case label in a switch; two
 * labels in one switch that share a value would fail to compile.
 */
public final class ViewIds {
	/**
	 * 标题布局下面的容器
	 */
	public static final int abstract_layout_content 		= 2131165257;
	/**
	 * Its value 2131165345 is 88 above abstract_layout_content's 2131165257, although the two
	 * fields sit next to each other here. Neighbours in the file are often far apart in value, so
	 * no code can reach one field from the next by adding one.
	 */
	public static final int action_bar                        = 2131165345;
/**
 * 标题右边的容器
 */
	public static final int action_right_container 			= 2131165255;
	/**
	 * 标题右边的view
	 */
	public static final int action_right_view 				= 2131165256;
	
	/**
	 * This value, 2131167041, and menu_write_topic's 2131167042 are the two largest here. The gap
	 * between any two values in the file is at most 1851 (2131167042 − 2131165191), so subtracting
	 * one field from another never overflows int.
	 */
	public static final int action_settings = 2131167041;
	/**
	 * 资讯详情中actionbar布局
	 */
	public static final int actionbarLayout = 2131166746;
	/**
	 * 广告图片id
	 */
	public static final int advertisement 					= 2131166017;
    public static final int alert_content = 2131165835;
    public static final int alert_content_edit = 2131165836;
    public static final int alert_no = 2131165837;
    /**
     * alert_title is 2131166971, which is 1133 above alert_yes (2131165838). The other four alert_
     * fields run from 2131165835 to 2131165838. A shared name prefix does not mean a shared
     * numeric range, so a test for "is one of the alert views" has to compare each named field.
     */
    public static final int alert_title = 2131166971;
    public static final int alert_yes = 2131165838;
    /**
     * 报名
     */
    public static final int apply_btn = 2131165361;
    public static final int apply_message = 2131166162;
    /**
     * apply_name, apply_phone, message and apply_message take 2131166159 to 2131166162 in that
     * order, and name takes 2131166158 just before them. These five make one consecutive run even
     * though name and message are declared hundreds of lines further down.
     */
    public static final int apply_name = 2131166159;
    public static final int apply_phone = 2131166160;
    public static final int arrow                             = 2131165996;
    public static final int atDescTextView = 2131166757;
    public static final int atLayout = 2131166752;
    public static final int atTextView = 2131166756;
    /**
     * The auth and banner fields form two parallel blocks of four. fuck_banner, auth_btn_share,
     * auth_btn_auth and auth_click_item run from 2131165278 to 2131165281. fuck_banner_fuck,
     * auth_btn_share_fuck, auth_btn_auth_fuck and auth_zhengming run from 2131165282 to
     * 2131165285. For example, auth_btn_share is 2131165279 and auth_btn_share_fuck is 2131165283,
     * four apart.
     */
    public static final int auth_btn_auth = 2131165280;
    public static final int auth_btn_auth_fuck = 2131165284;
    public static final int auth_btn_share = 2131165279;
    public static final int auth_btn_share_fuck = 2131165283;
    public static final int auth_click_item = 2131165281;
    public static final int auth_scroll_view = 2131165277;
    public static final int auth_zhengming = 2131165285;
    public static final int author_name_text                  = 2131165779;
    public static final int author_tag                        = 2131165780;
    public static final int avatar_image_view                 = 2131165778;
    /**
     * 明星执教界面的返回按钮
     */
    public static final int backImageView = 2131166759;
    /**
     * back_btn (2131165253), btn_back (2131165302), btn_title_bar_back (2131165258) and top_back
     * (2131165241) all have different values. A click handler written for one of them does not
     * match any of the others.
     */
    public static final int back_btn                          = 2131165253;
    public static final int badge_image_total_count = 2131166170;
    public static final int badge_my_school = 2131166169;
	/**
	 * 报名布局中的小红点
	 */
	public static final int baoming_youhui_red_point = 2131165362;
	/**
	 * 版块描述
	 */
	public static final int board_desc 						= 2131165658;
	/**
	 * 版块背景图
	 */
	public static final int board_image 					= 2131166835;
	public static final int board_listview = 2131166018;
	/**
	 * 版块文字
	 */
	public static final int board_title 					= 2131165653;
	public static final int board_title_text = 2131166836;
	/**
	 * both belongs to a run of nine consecutive values, 2131165210 to 2131165218, spread across
	 * the file. In value order they are disabled, pullFromStart, pullFromEnd, both, manualOnly,
	 * pullDownFromTop, pullUpFromBottom, rotate and flip. Apart from image and phone, these are
	 * the lowest values declared here.
	 */
	public static final int both = 2131165213;
	public static final int bottom_bar_root = 2131165354;
	public static final int bottom_btn = 2131166429;
	public static final int bottom_btn_view = 2131165399;
	public static final int bottom_image = 2131166691;
	public static final int bottom_panel = 2131165426;
	/**
	 * 文本编辑器底部的容器
	 */
	public static final int bottom_panel_root = 2131165355;
	public static final int btn_all = 2131166933;
	public static final int btn_back 						= 2131165302;
	public static final int btn_bind = 2131165487;
	public static final int btn_camera                        = 2131166994;
	public static final int btn_camera_bottom = 2131166985;
	public static final int btn_camera_top = 2131166979;
	public static final int btn_cancel = 2131165871;
	/**
	 * 参与
	 */
	public static final int btn_canyu = 2131166849;
	/**
	 * The day buttons are not numbered in day order. btn_day1 is 2131166415, btn_day3 is
	 * 2131166416, btn_day10 is 2131166417 and btn_day0 is 2131166418, the largest. Code that turns
	 * a clicked id into a number of days has to match each field by name; it cannot sort or
	 * subtract them. panel_jinyan1 (2131166414), panel_jinyan2, text_jinyan_rest and this field
	 * then continue the run up to 2131166421.
	 */
	public static final int btn_clear_jinyan = 2131166421;
	public static final int btn_click = 2131165275;
    public static final int btn_close = 2131165430;
	/**
	 * btn_comfirm (2131166685) and btn_confirm (2131166953) are separate fields with separate
	 * values. Each has to be written exactly as declared, and one does not stand in for the other.
	 */
	public static final int btn_comfirm = 2131166685;
	public static final int btn_confirm = 2131166953;
    public static final int btn_da = 2131166990;
	/**
	 * 禁言时间为0天的按钮
	 */
	public static final int btn_day0 						= 2131166418;
	/**
	 * 禁言时间为1天的按钮
	 */
	public static final int btn_day1 = 2131166415;
	/**
	 * 禁言时间为10天的按钮
	 */
	public static final int btn_day10 						= 2131166417;
	/**
	 * 禁言时间为3天的按钮
	 */
	public static final int btn_day3 						= 2131166416;
	public static final int btn_delete = 2131165303;
	public static final int btn_detail = 2131166689;
	public static final int btn_determine = 2131165424;
	public static final int btn_edit = 2131165372;
    public static final int btn_faxian = 2131166006;
	public static final int btn_heart = 2131166981;
	public static final int btn_image_select = 2131165342;
	public static final int btn_img_login = 2131166946;
    public static final int btn_jinghua                       = 2131166007;
    /**
     * 点击参赛
     */
    public static final int btn_join = 2131166839;
    public static final int btn_jubao = 2131166991;
    public static final int btn_left = 2131165249;
    public static final int btn_left2 = 2131165291;
	public static final int btn_login = 2131166947;
	public static final int btn_nan = 2131165245;
	public static final int btn_next = 2131165484;
	public static final int btn_no_data = 2131166284;
	public static final int btn_nv                            = 2131165246;
	public static final int btn_ok 							= 2131165880;
	public static final int btn_option = 2131166983;
	/**
	 * 电话验证码登陆
	 */
	public static final int btn_phone = 2131165428;
	public static final int btn_photo = 2131166995;
	public static final int btn_photo_album = 2131165425;
	/**
	 * qq登陆按钮
	 */
	public static final int btn_qq = 2131165311;
    public static final int btn_refresh = 2131166028;
	/**
	 * 注册按钮
	 */
	public static final int btn_register = 2131165429;
	public static final int btn_right = 2131165250;
	public static final int btn_search = 2131165295;
	public static final int btn_send = 2131165312;
	/**
	 * In value order the four btn_shai_ fields are jiaxiao 2131165464, chengji 2131165465,
	 * jiaolian 2131165466 and jiazhao 2131165467, followed by btn_wangqi at 2131165468. This is
	 * not the alphabetical order of their names.
	 */
	public static final int btn_shai_chengji = 2131165465;
	public static final int btn_shai_jiaolian = 2131165466;
	public static final int btn_shai_jiaxiao = 2131165464;
	public static final int btn_shai_jiazhao = 2131165467;
    public static final int btn_share = 2131166029;
	/**
	 * The four share buttons are consecutive: btn_share_weixin is 2131165348, btn_share_pengyou
	 * 2131165349, btn_share_qq 2131165350 and btn_share_sina 2131165351. They are distinct from
	 * the share_ fields further down, which cover the same platforms with other values.
	 */
	public static final int btn_share_pengyou = 2131165349;
	/**
	 * 二维码界面的分享qq
	 */
	public static final int btn_share_qq = 2131165350;
	/**
	 * 二维码界面的分享新浪
	 */
	public static final int btn_share_sina = 2131165351;
	public static final int btn_share_weixin = 2131165348;
	public static final int btn_shequ = 2131166008;
	public static final int btn_shunxu = 2131166993;
	public static final int btn_sign = 2131166844;
	public static final int btn_star = 2131166982;
	/**
	 * 系统消息
	 */
	public static final int btn_system_message				= 2131166009;
	public static final int btn_tiaoye = 2131166992;
    /**
     * btn_title_bar_back (2131165258), tv_title_bar_text (2131165259) and btn_title_bar_right
     * (2131165260) are three consecutive values, separate from btn_left (2131165249) and btn_right
     * (2131165250).
     */
    public static final int btn_title_bar_back = 2131165258;
    public static final int btn_title_bar_right = 2131165260;
    public static final int btn_to_edit = 2131166483;
    /**
     * 显示密码按钮
     */
    public static final int btn_visibility                    = 2131165273;
    public static final int btn_wangqi = 2131165468;
    public static final int btn_wx = 2131165427;
    public static final int btn_x = 2131166996;
    public static final int btn_xiao = 2131166988;
    public static final int btn_zhankai = 2131166851;
    public static final int btn_zhong = 2131166989;
    public static final int button_left = 2131166281;
    /**
     * button_only is 2131166279, and left_right_panel, button_left, button_right, desc_no_data and
     * btn_no_data follow with 2131166280 to 2131166284. The value order puts button_only before
     * button_left.
     */
    public static final int button_only = 2131166279;
    public static final int button_right = 2131166282;
	
	
	public static final int call_phone_main = 2131165660;
	public static final int cancel = 2131166431;
	/**
	 * 取消板块选择
	 */
	public static final int cancel_board_choice 			= 2131165650;
	public static final int captcha_edit_text = 2131166683;
	public static final int captcha_image = 2131166681;
	/**
	 * An eleven-value run from 2131166679 to 2131166689 covers phone_number_text, captcha_panel,
	 * captcha_image, captcha_progress, captcha_edit_text, tips_text, btn_comfirm,
	 * message_edit_text, resend_sms, passowrd_edit_text and btn_detail, in that order.
	 */
	public static final int captcha_panel = 2131166680;
	public static final int captcha_progress = 2131166682;
	
	public static final int category_tv                       = 2131166307;
	public static final int cb_select = 2131166092;
	public static final int check                             = 2131165343;
	/**
	 * The camelCase fields from actionbarLayout (2131166746) to checkedImageView (2131166764) fill
	 * nineteen consecutive values. Because naming styles are mixed, a search for a view has to try
	 * several spellings: gridView is 2131166761, grid_view is 2131165264 and gridview is
	 * 2131165228, three unrelated values.
	 */
	public static final int checkedImageView = 2131166764;
	public static final int cheyou = 2131165654;
	public static final int choice_board = 2131165766;
	public static final int choose_boardID 					= 2131165651;
	public static final int click = 2131166698;
	/**
	 * 关闭
	 */
	public static final int closeImageView = 2131166750;
	/**
	 * 教练切换器
	 */
	public static final int coach_switcher                    = 2131165417;
	public static final int com_content_tv = 2131165793;
	public static final int com_name_tv                       = 2131165789;
	/**
	 * The fields comment_school (2131166264), its logo, name, rating bar and student count, then
	 * comment_rb_switcher, comment_all, comment_current, comment_header_score and
	 * comment_has_no_score run consecutively up to 2131166273.
	 */
	public static final int comment_all = 2131166270;
    public static final int comment_btn = 2131165785;
    public static final int comment_commit_btn = 2131165887;
    public static final int comment_content_text              = 2131165786;
    public static final int comment_current                   = 2131166271;
	
	public static final int comment_edit_text                 = 2131165775;
	/*comment_footer*/
	public static final int comment_footer_loadmore_text = 2131166941;
    /**
     * comment_footer_root (2131166938), footer_switcher, view_comment_btn_loadmore and
     * comment_footer_loadmore_text (2131166941) are four consecutive values, though only two of
     * them carry the comment_footer prefix.
     */
    public static final int comment_footer_root               = 2131166938;
    /**
     * 点评为空
     */
    public static final int comment_has_no_score = 2131166273;
    public static final int comment_header_score              = 2131166272;
    public static final int comment_layout                    = 2131165768;
    public static final int comment_layout_empty = 2131166013;
    public static final int comment_list = 2131166164;
    public static final int comment_panel                     = 2131165788;
    public static final int comment_rb_switcher = 2131166269;
	/*comment_school*/
	public static final int comment_reply_section_view        = 2131165796;
	public static final int comment_school = 2131166264;
	public static final int comment_school_logo = 2131166265;
    public static final int comment_school_name = 2131166266;
    public static final int comment_school_rating_bar = 2131166267;
	public static final int comment_school_student_count = 2131166268;
	public static final int comment_title_btn = 2131166945;
	public static final int comment_tv                        = 2131166313;
	public static final int container 						= 2131165299;
    public static final int content = 2131165470;
    public static final int content_tv                        = 2131166491;
    /**
     * 课程列表
     */
    public static final int course_list_view = 2131165390;
	public static final int course_no_net = 2131165391;
	/**
	 * course_switcher (2131165389), course_list_view (2131165390) and course_no_net (2131165391)
	 * are consecutive. The school_picture_ fields follow from 2131165392.
	 */
	public static final int course_switcher = 2131165389;
    
    public static final int daijia_dialog_btn1                = 2131166001;
    public static final int daijia_dialog_driver              = 2131166002;
    public static final int daijia_dialog_tv                  = 2131166003;
    public static final int dao_xu_layout = 2131166833;
	public static final int delete_btn = 2131165783;
	/**
	 * 暂无数据
	 */
	public static final int desc_no_data = 2131166283;
    public static final int dialog_auth_submit = 2131166276;
    /**
     * dialog_btn_cancel (2131166217) and dialog_btn_ok (2131166218) are separate from
     * dialog_left_button (2131165472), dialog_right_button (2131165473), alert_no, alert_yes,
     * btn_cancel, btn_ok, cancel and ok. Each dialog button has to be matched against its own
     * field.
     */
    public static final int dialog_btn_cancel = 2131166217;
    public static final int dialog_btn_ok = 2131166218;
    public static final int dialog_error_type_btn_close = 2131165834;
	public static final int dialog_left_button = 2131165472;
	public static final int dialog_message				= 2131165807;
	public static final int dialog_realContent = 2131166248;
    public static final int dialog_right_button = 2131165473;
    public static final int dialog_title = 2131165243;
    public static final int difficulty_text = 2131165886;
    public static final int disabled = 2131165210;
    public static final int divider = 2131165488;
    public static final int draft_content = 2131165875;
    public static final int draft_image = 2131165876;
    /**
     * The draft fields fall into two groups. draft_panel (2131166443), draft_text and line_draft
     * (2131166445) form one. draft_title (2131165874), draft_content, draft_image and
     * draft_resend_panel (2131165877) form the other, with tv_status at 2131165878 just after.
     */
    public static final int draft_panel = 2131166443;
    public static final int draft_resend_panel = 2131165877;
    public static final int draft_text = 2131166444;
    public static final int draft_title = 2131165874;
    /**
     * The five edit_comment_star fields run from 2131165881 to 2131165885 in steps of one, so
     * star1 + 2 equals star3 (2131165883). Any code that derives a star index this way relies on
     * that spacing staying intact when values change.
     */
    public static final int edit_comment_star1 = 2131165881;
    public static final int edit_comment_star2 = 2131165882;
    public static final int edit_comment_star3 = 2131165883;
    public static final int edit_comment_star4 = 2131165884;
    public static final int edit_comment_star5 = 2131165885;
    public static final int edit_text = 2131165481;
    public static final int empty_view                        = 2131166484;
    /**
     * 错误提示
     */
    public static final int error_arrow = 2131165889;
    /**
     * et_account (2131165271), et_pass_word (2131165272) and btn_visibility (2131165273) are
     * consecutive. They are unrelated to passowrd_edit_text (2131166688) and show_password_btn
     * (2131165485).
     */
    public static final int et_account = 2131165271;
    public static final int et_content = 2131165317;
    public static final int et_name 						= 2131165247;
    public static final int et_pass_word = 2131165272;
    /**
     * 评论内等
     */
    public static final int et_text                           = 2131165982;
    public static final int et_title = 2131165316;
	/**
	 * 底部的更多布局
	 */
	public static final int extra_view                        = 2131165338;
	/**
	 * 喜欢该教练按钮和图片
	 */
	public static final int favor_image                       = 2131165935;
	/**
	 * 喜欢该教练的数字
	 */
	public static final int favor_text                        = 2131165936;
	/**
	 * 查找驾校时提示没网络
	 */
	public static final int find_jiaxiao_mask = 2131165337;
	public static final int find_school_no_data 			= 2131165411;
	public static final int find_school_no_net = 2131165334;
	/**
	 * 驾校切换
	 */
	public static final int find_school_switcher_list = 2131165331;
	/**
	 * The find_school_ fields are not contiguous. switcher_list is 2131165331, no_net 2131165334,
	 * timeout 2131165336, find_jiaxiao_mask 2131165337 and find_school_no_data 2131165411.
	 * school_list, school_loading and jiaxiao_btn_add_school fill 2131165332, 2131165333 and
	 * 2131165335.
	 */
	public static final int find_school_timeout = 2131165336;
    public static final int first_column = 2131166696;
	public static final int first_line = 2131166304;
	public static final int fl_inner                          = 2131166609;
	/**
	 * 翻转
	 */
	public static final int flip = 2131165218;
    public static final int float_jiakao = 2131166019;
    public static final int float_jinghua = 2131166021;
	/**
	 * 楼层
	 */
	public static final int floor_tv = 2131165781;
	public static final int focus_edit = 2131166816;
    public static final int footer_switcher = 2131166939;
    public static final int fuck_arrow = 2131166235;
	/**
	 * 邀约横幅背景
	 */
	public static final int fuck_banner = 2131165278;
	/**
	 * 邀约横幅背景
	 */
	public static final int fuck_banner_fuck = 2131165282;
	public static final int fuck_fuck = 2131165339;
	public static final int fuck_header = 2131166263;
	/**
	 * 评论中的分隔线
	 */
	public static final int fuck_line = 2131165385;
	/**
	 * 报名中的分隔线
	 */
	public static final int fuck_line1 = 2131166177;
	public static final int fuck_mask = 2131165388;
	/**
	 * 价格
	 */
	public static final int fuck_price = 2131166236;
    public static final int fuckshit                          = 2131165798;
    /**
     * Three separate male/female pairs exist, and in each the male field has the lower value:
     * btn_nan 2131165245 and btn_nv 2131165246, gender_male 2131165251 and gender_female
     * 2131165252, and submit_coach_male 2131165435 and submit_coach_female 2131165436. No value
     * from one pair equals a value from another.
     */
    public static final int gender_female = 2131165252;
    public static final int gender_male = 2131165251;
	/**
	 * 创建惊喜的WebView
	 */
	public static final int gift_webview = 2131165441;
	/**
	 * 精华主题列表
	 */
	public static final int good_list_view = 2131165998;
	/**
	 * 主题标题
	 */
	public static final int good_name_tv = 2131165999;
	/**
	 * 发布时间/版块
	 */
    public static final int good_time_tv = 2131166000;
    /**
     * 等级布局和点评为空时的视图
     */
    public static final int grade_view_panel = 2131166286;
    public static final int gridView = 2131166761;
    public static final int gridViewCoach = 2131166094;
	/**
	 * 图片gridview
	 */
	public static final int grid_image_item_imagv = 2131166039;
	/**
	 * 添加图片
	 */
	public static final int grid_view                         = 2131165264;
	/**
	 * gridview (2131165228), scrollview (2131165229) and webview (2131165233) are separate from
	 * grid_view, scroll_view (2131165956) and web_main. The underscore and camelCase forms name
	 * different values.
	 */
	public static final int gridview                          = 2131165228;
	public static final int group_gender = 2131165244;
	public static final int group_kemu = 2131165318;
    public static final int group_radio = 2131166005;
    public static final int hScrollView = 2131166754;
    /**
     * 抬头
     */
    public static final int head                              = 2131166219;
    public static final int head_panel = 2131165261;
    public static final int header = 2131165298;
    public static final int header_switcher = 2131166274;
    public static final int header_tip_no_net_fuck = 2131166935;
    public static final int header_title = 2131165242;
	/**
	 * web_main (2131166023) through html_small_back_btn (2131166031) are nine consecutive values.
	 * Within that run, btn_refresh is 2131166028 and html_refresh_btn is 2131166030; both names
	 * suggest a refresh control but they match different ids.
	 */
	public static final int html_refresh_btn = 2131166030;
	public static final int html_small_back_btn = 2131166031;
	
	public static final int html_tool_bar = 2131166027;
	public static final int ibtn_right = 2131165293;
	/**
	 * The option panel's entries come as panel, text and icon triples in steps of three.
	 * panel_jinghua is 2131166405, panel_zhiding is 2131166405 + 3 = 2131166408, and panel_delete
	 * is 2131166411. Each icon is its panel + 2, for example icon_delete is 2131166413.
	 * option_panel (2131166404) comes just before them.
	 */
	public static final int icon_delete = 2131166413;
	public static final int icon_jinghua = 2131166407;
	public static final int icon_zhiding = 2131166410;
    public static final int im = 2131166692;
    /**
     * image holds 2131165191, the smallest value in the file, and is separate from imageView
     * (2131165589), imageview (2131166095) and iv_image (2131166090).
     */
    public static final int image = 2131165191;
    public static final int imageRemoveBtn = 2131166758;
    public static final int imageView = 2131165589;
	/**
	 * 360教练入口
	 */
	public static final int image_360_party_icon = 2131166856;
	public static final int image_divider = 2131165795;
	/**
	 * 相册分隔线
	 */
	public static final int image_line = 2131166115;
	/**
	 * 图片列表
	 */
	public static final int image_list_panel = 2131165787;
	/**
	 * 官方认证logo
	 */
	public static final int image_official_icon = 2131166860;
	public static final int imagesLinearLayout = 2131166755;
	public static final int imageview = 2131166095;
	public static final int input_panel                       = 2131166163;
	public static final int item_comment_content = 2131166113;
    /**
     * The item_comment_ fields fall into two bands. head, nickname and time run from 2131165378 to
     * 2131165380, and remark and msg are 2131165383 and 2131165384. nickname_panel and
     * iv_recommend through remark_loadmore lie between 2131166107 and 2131166114.
     */
    public static final int item_comment_head 				= 2131165378;
	public static final int item_comment_iv_recommend = 2131166108;
    public static final int item_comment_iv_remark = 2131166111;
    /**
     * 评论列表条目控件
     */
    public static final int item_comment_msg 				= 2131165384;
	/**
	 * 车友昵称
	 */
	public static final int item_comment_nickname 			= 2131165379;
	public static final int item_comment_remark = 2131165383;
	public static final int item_comment_remark_loadmore = 2131166114;
	public static final int item_comment_time = 2131165380;
	public static final int item_comment_tv_remark = 2131166112;

	public static final int item_grid_my_teacher_head = 2131166099;
	public static final int item_grid_my_teacher_name = 2131166100;
	public static final int item_list_coach_head                  = 2131166127;
	public static final int item_list_coach_sex                   = 2131166129;
	public static final int item_list_comment_content             = 2131166227;
	public static final int item_list_comment_first = 2131166222;
	public static final int item_list_comment_from_witch_school   = 2131166225;
	public static final int item_list_comment_head                = 2131166221;
	/**
	 * At 2131165382 this field is 839 below the other item_list_comment_ fields (2131166221 to
	 * 2131166227). It sits between vinfo_star (2131165381) and item_comment_remark (2131165383).
	 */
	public static final int item_list_comment_iv_delete = 2131165382;
	public static final int item_list_comment_name                = 2131166223;
	public static final int item_list_comment_score               = 2131166226;
	public static final int item_list_comment_time                = 2131166224;
	public static final int item_list_footer_loading              = 2131166298;
	public static final int item_list_heart                       = 2131166229;
	public static final int item_list_school_area_name            = 2131166117;
	public static final int item_list_school_badge                = 2131166233;
	public static final int item_list_school_fuck                 = 2131166240;
	public static final int item_list_school_fuckname             = 2131166231;
	/**
	 * The item_list_school_ fields from logo (2131166230) to rank (2131166242) are consecutive,
	 * with fuck_arrow (2131166235) and fuck_price (2131166236) placed inside that run.
	 * item_list_school_area_name, at 2131166117, lies outside it.
	 */
	public static final int item_list_school_logo                 = 2131166230;
	public static final int item_list_school_name                = 2131166232;
	public static final int item_list_school_price                = 2131166238;
	public static final int item_list_school_qi                   = 2131166239;
	public static final int item_list_school_rank                 = 2131166242;
	public static final int item_list_school_rating               = 2131166234;
	public static final int item_list_school_student_count        = 2131166241;
	public static final int item_list_school_unit                 = 2131166237;
	public static final int item_list_zan_count                   = 2131166228;
	public static final int item_pager_image                      = 2131166136;
	public static final int item_pager_loading                    = 2131166137;
	public static final int item_panel                        = 2131166305;
	public static final int item_subject_btn_add                  = 2131166243;
	public static final int item_subject_desc                     = 2131166245;
	public static final int item_subject_name                     = 2131166244;
	public static final int item_subject_price                    = 2131166246;
	public static final int item_waterfall_image                  = 2131166148;
	public static final int iv_ad_def                         = 2131165463;
	public static final int iv_head                           = 2131165263;
	public static final int iv_icon                           = 2131165981;
	public static final int iv_image                          = 2131166090;
	public static final int iv_v = 2131166103;
	public static final int iv_yaoming = 2131166482;
	/**
	 * 可赞
	 */
	public static final int iv_zanabkle = 2131166315;

	public static final int j_listview_footer = 2131165645;
	public static final int jiaxiao_btn_add_school = 2131165335;
	public static final int jiaxiao_btn_baoming_youhui = 2131165360;
	public static final int jiaxiao_btn_find_jiaxiao = 2131165357;
	/**
	 * 驾校点评按钮
	 */
	public static final int jiaxiao_btn_jiaxiao_comment		            = 2131165358;
	
	public static final int jiaxiao_btn_jiaxiao_rank = 2131165359;
	/**
	 * Three separate "no score" fields exist: jiaxiao_details_has_no_score (2131166188),
	 * comment_has_no_score (2131166273) and view_score_panel_has_no (2131166974). This one follows
	 * view_graded1 to view_graded3 (2131166185 to 2131166187).
	 */
	public static final int jiaxiao_details_has_no_score 	            = 2131166188;
	public static final int jiaxiao_info_score_panel = 2131166184;
	public static final int jiaxiao_intro_switcher = 2131165352;
	public static final int jiaxiao_main_bottom_bar = 2131165356;
	public static final int jiaxiao_main_btn_add_school 			= 2131165369;
	public static final int jiaxiao_main_content 					= 2131165364;
	/**
	 * jiaxiao_main_mask (2131165363) through jiaxiao_main_btn_add_school (2131165369) are seven
	 * consecutive values. That add-school button is separate from jiaxiao_btn_add_school
	 * (2131165335).
	 */
	public static final int jiaxiao_main_mask = 2131165363;
	public static final int jiaxiao_main_school_list = 2131165366;
	public static final int jiaxiao_main_school_no_net = 2131165368;
	public static final int jiaxiao_main_search_view = 2131165365;
	/**
	 * 精华主题布局
	 */
	public static final int jing_hua_panel = 2131165990;
	/**
	 * 精华主题图标
	 */
	public static final int jing_hua_tag_imgv = 2131166320;
	/**
	 * 精华主题文本
	 */
	public static final int jing_hua_text = 2131165991;
	public static final int jinritiezi 						= 2131165656;
	/**
	 * group_kemu is 2131165318, and kemu_1 to kemu_4 follow as 2131165319 to 2131165322. So kemu_n
	 * equals kemu_1 + (n − 1); for example, kemu_3 is 2131165319 + 2 = 2131165321.
	 */
	public static final int kemu_1 = 2131165319;
	public static final int kemu_2 = 2131165320;
	public static final int kemu_3 = 2131165321;
	public static final int kemu_4 = 2131165322;
	/**
	 * 最后发表，最后回复带主题
	 */
	public static final int last_release_lv 				= 2131166323;
	public static final int last_reply_lv 					= 2131166324;
	public static final int layout_ad = 2131165462;
	public static final int layout_bottom = 2131165983;
	public static final int layout_gender = 2131165268;
	public static final int layout_image_view = 2131166986;
	public static final int layout_images = 2131166987;
	public static final int layout_name = 2131165265;
	public static final int left_right_panel = 2131166280;
	/**
	 * line1 (2131165479) and line2 (2131165482) are three apart, not one. phone_line and edit_text
	 * fill the values between them, so the numeric suffix does not give the spacing.
	 */
	public static final int line1 = 2131165479;
	public static final int line2 = 2131165482;
	/**
	 * 草稿分隔线
	 */
	public static final int line_draft = 2131166445;
	public static final int line_jing_hua = 2131165992;
	public static final int line_my_reply = 2131166442;
	public static final int line_pretty_picture = 2131165995;
	/**
	 * 最新发布分割线
	 */
	public static final int line_recent_publish = 2131165989;
	/**
	 * 最新偶回复分割线
	 */
	public static final int line_recent_reply = 2131165986;
	/**
	 * Several list sections follow a panel, text and line triple. reply_me_panel is 2131166437,
	 * reply_me_text 2131166438 and line_reply_me 2131166439. The same step holds for
	 * system_message, my_reply and draft between 2131166434 and 2131166445, and for recent_reply,
	 * recent_publish and jing_hua between 2131165984 and 2131165992.
	 */
	public static final int line_reply_me = 2131166439;
	public static final int line_system_message = 2131166436;
	public static final int list_image = 2131165652;
	/**
	 * 论坛消息列表
	 */
	public static final int list_view                         = 2131165346;
	/**
	 * llMsgLoading (2131165565), llMsgNetError (2131165566), tvNeError (2131165567) and
	 * llMsgNoData (2131165568) are consecutive, with the text field placed between the two error
	 * and empty-state layouts.
	 */
	public static final int llMsgLoading                      = 2131165565;
	public static final int llMsgNetError                     = 2131165566;
	public static final int llMsgNoData                       = 2131165568;
	public static final int load_more_progress = 2131165646;
	public static final int load_more_text = 2131165647;
	/**
	 * 显示加载等
	 */
	public static final int loading 						= 2131165367;
	/**
	 * loading_image (2131165772) follows refresh_image (2131165770) and refresh_list_progress
	 * (2131165771), and is separate from loading (2131165367) and loading_text (2131166328).
	 */
	public static final int loading_image = 2131165772;
	public static final int loading_text                      = 2131166328;
	public static final int logoImageView = 2131166762;
	public static final int lost_password_text = 2131165486;
	public static final int lou_zhu_tag_tv = 2131165790;
	public static final int lu = 2131166695;
	/**
	 * 系统的消息列表
	 */
	public static final int lv_listview 					= 2131165418;
	public static final int mainRelLayout = 2131166747;
    public static final int main_panel                        = 2131166034;
    public static final int manage_tv                         = 2131166317;
    public static final int manualOnly = 2131165214;
    public static final int mask = 2131166138;
	public static final int mei_tu_tag_imgv = 2131166321;
	public static final int member_count_text = 2131166837;
	public static final int menu_list_view = 2131166556;
	public static final int menu_write_topic = 2131167042;
	public static final int message = 2131166161;
	public static final int message_btn = 2131165792;
	/**
	 * message_icon (2131166809), message_title, message_time and message_content (2131166812) are
	 * consecutive. In value order time comes before content, which is not the order in which they
	 * are declared here.
	 */
	public static final int message_content = 2131166812;
	public static final int message_edit_text = 2131166686;
	public static final int message_icon = 2131166809;
	public static final int message_time = 2131166811;
	public static final int message_title = 2131166810;
	public static final int my_progress = 2131165414;
	public static final int my_reply_panel = 2131166440;
	public static final int my_reply_text = 2131166441;
	public static final int name                              = 2131166158;
	public static final int nameTextView = 2131166763;
	public static final int new_post 						= 2131165659;
    public static final int new_topic_text = 2131166014;
	public static final int nickname_panel = 2131166107;
	public static final int no_net = 2131165420;
    /**
     * noice_post_list_view (2131166489) and notice_list_view (2131166848) are unrelated values.
     * The first has to be spelled as declared.
     */
    public static final int noice_post_list_view = 2131166489;
	public static final int notice_list_view = 2131166848;
	public static final int notice_title = 2131166854;
	public static final int notice_type_text = 2131166853;
	public static final int num_mates 						= 2131165655;
    public static final int ok = 2131166430;
    public static final int okImageView = 2131166760;
    public static final int option_empty = 2131166422;

	public static final int option_panel                      = 2131166404;
    public static final int overall_today = 2131166015;
    /**
     * panel_360_party (2131166855), image_360_party_icon, text_360_party_main, text_360_party_sub,
     * panel_official and image_official_icon (2131166860) form one consecutive run of six values.
     */
    public static final int panel_360_party = 2131166855;
    
    public static final int panel_delete = 2131166411;
	public static final int panel_jinghua                     = 2131166405;
	public static final int panel_jinyan1 = 2131166414;
	public static final int panel_jinyan2 = 2131166419;
	public static final int panel_official = 2131166859;
	public static final int panel_top = 2131166022;
    
    public static final int panel_zhiding = 2131166408;
    /**
     * passowrd_edit_text is 2131166688, inside the captcha run, and must be spelled as declared.
     * It does not equal et_pass_word (2131165272).
     */
    public static final int passowrd_edit_text = 2131166688;
	public static final int phone = 2131165200;
    public static final int phone_line = 2131165480;
    public static final int phone_num_1 = 2131166277;
    public static final int phone_num_2 = 2131166278;
    public static final int phone_number_text = 2131166679;
    public static final int photo_post_list_view              = 2131166547;
    public static final int photo_view = 2131166147;
    public static final int posts_today = 2131165657;
    public static final int progressBar = 2131165584;
    public static final int progress_level = 2131166843;
    public static final int publish_name_tv = 2131166306;
    public static final int publish_time_tv = 2131166312;
    /**
     * pull_to_refresh_progress (2131166150), pull_to_refresh_image (2131166151) and
     * pull_to_refresh_text (2131166152) are consecutive. pull_to_refresh_sub_text (2131166610) and
     * pull_to_refresh_list_view (2131166020) lie elsewhere in the range.
     */
    public static final int pull_to_refresh_image = 2131166151;
    public static final int pull_to_refresh_list_view = 2131166020;
    public static final int pull_to_refresh_progress = 2131166150;
    public static final int pull_to_refresh_sub_text = 2131166610;
    public static final int pull_to_refresh_text = 2131166152;
	public static final int pullDownFromTop = 2131165215;
    public static final int pullFromEnd = 2131165212;
    public static final int pullFromStart = 2131165211;
    public static final int pullUpFromBottom = 2131165216;
	public static final int quick_reply_panel = 2131166011;
    public static final int quick_reply_view = 2131166012;
	public static final int rabbit_top_image = 2131165474;
	public static final int rb_graded_star = 2131166948;
    public static final int recent_publish_panel = 2131165987;
	public static final int recent_publish_text = 2131165988;
	public static final int recent_reply_panel = 2131165984;
    public static final int recent_reply_text = 2131165985;
    public static final int recommend = 2131166929;
    public static final int refresh_image = 2131165770;
	public static final int refresh_list_progress = 2131165771;
	public static final int remark_input = 2131165374;
	public static final int remark_list = 2131165386;
	public static final int remark_loading                    = 2131165387;
	public static final int remark_root                       = 2131165377;
	/**
	 * replyContentTv (2131166678) and reply_content (2131166143) are different values despite the
	 * similar names. reply_image (2131166677) sits just below the first.
	 */
	public static final int replyContentTv = 2131166678;
	public static final int reply_content                     = 2131166143;
	public static final int reply_header                      = 2131166140;
	public static final int reply_image = 2131166677;
	/**
	 * 快速回复列表
	 */
	public static final int reply_list_view = 2131165769;
	public static final int reply_me_panel = 2131166437;
    public static final int reply_me_text = 2131166438;
	public static final int reply_name                        = 2131166141;

	public static final int reply_summary                     = 2131166145;
	public static final int reply_time_floor                  = 2131166142;
    public static final int reply_type                        = 2131166144;
    public static final int resend_sms = 2131166687;
    public static final int right_line = 2131165784;

	public static final int root 							= 2131166247;
	public static final int root_loading = 2131165292;
	public static final int root_view = 2131165286;
	public static final int rotate = 2131165217;
	public static final int row_btn = 2131166978;
	public static final int row_edit = 2131166984;
	/**
	 * The name has a double underscore and must be written exactly that way. Its value 2131166200
	 * lies between school_details_jiaxiaojianjie (2131166199) and school_details_intro
	 * (2131166201).
	 */
	public static final int school__details_intro_content = 2131166200;
	public static final int school_details_address = 2131166180;
	public static final int school_details_all_coach = 2131166210;
	public static final int school_details_all_comment = 2131166215;
	public static final int school_details_all_student = 2131166213;
	public static final int school_details_all_subject_fee = 2131166196;
	public static final int school_details_all_teach_area = 2131166198;
	/**
	 * The school_details_ fields, together with a few differently named neighbours such as
	 * jiaxiao_info_score_panel and view_graded1, fill the range 2131166167 to 2131166216. The
	 * order of the fields in the file does not follow that range.
	 */
	public static final int school_details_badge = 2131166173;
	public static final int school_details_btn_look_more = 2131166202;
	public static final int school_details_coach_content = 2131166209;
	public static final int school_details_comment_content = 2131166214;
	public static final int school_details_fee_content = 2131166195;
	public static final int school_details_fee_time = 2131166194;
	public static final int school_details_fuck_name = 2131166171;
	public static final int school_details_image_big = 2131166205;
	public static final int school_details_image_small1 = 2131166206;
	public static final int school_details_image_small2 = 2131166207;
	public static final int school_details_input_panel = 2131166165;
	public static final int school_details_intro = 2131166201;
	public static final int school_details_jiaoliandaren = 2131166208;
	public static final int school_details_jiaxiaohuanjing = 2131166203;
	public static final int school_details_jiaxiaojianjie = 2131166199;
	public static final int school_details_kechengfeiyong = 2131166193;
	public static final int school_details_live_count = 2131166191;
	public static final int school_details_live_image_content = 2131166192;
	public static final int school_details_live_time = 2131166190;
	public static final int school_details_location = 2131166181;
	public static final int school_details_logo = 2131166168;
	public static final int school_details_logo_root = 2131166167;
	public static final int school_details_rating_bar = 2131166174;
	public static final int school_details_school_name = 2131166172;
	public static final int school_details_school_score = 2131166175;
	public static final int school_details_score = 2131166182;
	public static final int school_details_share_view = 2131166216;
	public static final int school_details_student_content = 2131166212;
	public static final int school_details_student_count = 2131166176;
	public static final int school_details_tel = 2131166179;
	public static final int school_details_total_image_count = 2131166204;
	public static final int school_details_view_call_phone = 2131166178;
	public static final int school_details_xuechezhibo = 2131166189;
	public static final int school_details_youxiuxueyuan = 2131166211;
	public static final int school_details_zhaoshengquyu = 2131166197;
	public static final int school_info_root = 2131166166;
	public static final int school_info_score_panel = 2131166183;
	public static final int school_intro_webview = 2131165353;
	public static final int school_list = 2131165332;
	public static final int school_loading = 2131165333;
	public static final int school_picture_bottom_view = 2131165395;
	public static final int school_picture_btn_back = 2131165394;
	public static final int school_picture_btn_save = 2131165403;
	public static final int school_picture_btn_share = 2131165402;
	public static final int school_picture_menu = 2131165393;
	public static final int school_picture_tv_author = 2131165397;
	public static final int school_picture_tv_desc = 2131165396;
	public static final int school_picture_tv_photo_current_count = 2131165400;
	public static final int school_picture_tv_photo_total_count = 2131165401;
	public static final int school_picture_tv_time = 2131165398;
	public static final int school_picture_vp_photo = 2131165392;
	/**
	 * school_radiogroup (2131165404) precedes school_rb_praise, school_rb_hot and school_rb_price
	 * (2131165405 to 2131165407). school_rb_area, school_rb_driving_time and school_rb_auto_sort
	 * form a separate run from 2131165328 to 2131165330.
	 */
	public static final int school_radiogroup = 2131165404;
	public static final int school_rank_list = 2131165409;
	public static final int school_rank_no_net = 2131165410;
	public static final int school_rank_switcher = 2131165408;
	public static final int school_rb_area = 2131165328;
	public static final int school_rb_auto_sort = 2131165330;
	public static final int school_rb_driving_time = 2131165329;
	public static final int school_rb_hot = 2131165406;
	public static final int school_rb_praise = 2131165405;
	public static final int school_rb_price = 2131165407;
	public static final int scroll_view = 2131165956;
	public static final int scrollview = 2131165229;
	public static final int search_area = 2131165294;
	public static final int search_area_edit_text = 2131165296;
	public static final int second_column = 2131166697;
	public static final int select_city_current_city = 2131165416;
	public static final int select_city_list_item_bg_letter = 2131166707;
	public static final int select_city_list_item_bg_line = 2131166709;
	public static final int select_city_list_item_letter = 2131166708;
	public static final int select_city_list_item_text = 2131166710;
	public static final int select_city_selected_city = 2131165415;
	public static final int select_city_title               = 2131165412;
	public static final int select_coach_btn_submit = 2131165419;
	public static final int sex = 2131166220;
	public static final int share_cancel = 2131167034;
	public static final int share_footer_root = 2131166249;
	public static final int share_friends = 2131166251;
	public static final int share_qq = 2131166252;
	public static final int share_qq_friend = 2131167033;
	public static final int share_qq_weibo = 2131167032;
	/**
	 * The share_ fields form two runs. share_footer_root to share_qzone cover 2131166249 to
	 * 2131166257. share_weixin_moment to share_cancel cover 2131167030 to 2131167034. A platform
	 * can therefore appear twice under different names and values, for example share_qq
	 * (2131166252) and share_qq_friend (2131167033).
	 */
	public static final int share_qzone = 2131166257;
	public static final int share_sina = 2131166253;
	public static final int share_sina_blog = 2131166255;
	public static final int share_sina_weibo = 2131167031;
	public static final int share_tencent_blog = 2131166256;
	public static final int share_tips = 2131165955;
	public static final int share_we_chat = 2131166254;
	public static final int share_weixin = 2131166250;
	public static final int share_weixin_moment = 2131167030;
	public static final int show_password_btn = 2131165485;
	public static final int sidebar                 		= 2131165422;
	public static final int split_line = 2131165455;
	public static final int student_grid_view = 2131165433;
	public static final int student_switcher = 2131165432;
	/**
	 * submit_coach_name (2131165434), submit_coach_male, submit_coach_female, submit_coach_shicao
	 * and submit_coach_lilun (2131165438) are consecutive in that order.
	 */
	public static final int submit_coach_female = 2131165436;
	public static final int submit_coach_lilun = 2131165438;

	public static final int submit_coach_male = 2131165435;
	public static final int submit_coach_name = 2131165434;
	public static final int submit_coach_shicao = 2131165437;
	public static final int submit_school_input = 2131166275;
	/**
	 * In value order the system message fields are system_message_title 2131166432,
	 * system_message_clear 2131166433, system_message_panel 2131166434, system_message_text
	 * 2131166435 and line_system_message 2131166436.
	 */
	public static final int system_message_clear = 2131166433;
    public static final int system_message_panel              = 2131166434;
    public static final int system_message_text              = 2131166435;
    public static final int system_message_title              = 2131166432;
    public static final int tag_layout                        = 2131166319;
    public static final int tag_tv = 2131166490;
    public static final int textCounterTextView = 2131166753;
    public static final int textEditText = 2131166751;
    public static final int text_360_party_main = 2131166857;
    public static final int text_360_party_sub = 2131166858;
    public static final int text_delete = 2131166412;
    public static final int text_error = 2131165888;
    public static final int text_jinghua = 2131166406;
    public static final int text_jinyan_rest = 2131166420;
    public static final int text_new_tip = 2131166485;
    public static final int text_zhiding = 2131166409;
    public static final int tiao_lou_layout = 2131166834;
    public static final int time_text = 2131165782;
    public static final int time_tv = 2131165791;
    public static final int tips = 2131165478;
    public static final int tips2 = 2131165483;
    public static final int tips_text = 2131166684;
    public static final int title = 2131165288;
    public static final int titleEditText = 2131166749;
	public static final int titleLayout = 2131166748;
	/**
	 * 标题布局
	 */
	public static final int title_bar = 2131165287;
	public static final int title_content = 2131166428;
	public static final int title_tv = 2131165254;
    public static final int today_topic_count_text = 2131166838;
    public static final int top_back = 2131165241;
    public static final int top_btn = 2131165799;
    public static final int top_image = 2131166690;
	public static final int top_image_grid_view = 2131166311;
	public static final int top_ok = 2131165413;
	public static final int top_panel = 2131165767;
	public static final int top_split_line1 = 2131166822;
	public static final int top_split_line2 = 2131166824;
	public static final int top_title = 2131165797;

	public static final int topic_auth_name_text = 2131166818;
	public static final int topic_content_text = 2131166827;
	public static final int topic_delete_btn = 2131166823;
	public static final int topic_desc_tv = 2131166310;
	/**
	 * The topic header fields interleave with split lines. topic_edit_btn is 2131166821,
	 * top_split_line1 2131166822, topic_delete_btn 2131166823, top_split_line2 2131166824 and
	 * topic_manage_btn 2131166825.
	 */
	public static final int topic_edit_btn = 2131166821;
	public static final int topic_favor_btn = 2131166828;
	public static final int topic_favor_image = 2131166829;
	public static final int topic_floor_text = 2131166819;
	public static final int topic_grid_view = 2131165794;
	public static final int topic_header = 2131166481;
	public static final int topic_header_no_comment_text = 2131166832;
	public static final int topic_info_list_view = 2131166817;
    public static final int topic_list_divider = 2131166322;
    public static final int topic_manage_btn = 2131166825;
	public static final int topic_publish_time_text = 2131166820;
    public static final int topic_title_tag = 2131166308;
    public static final int topic_title_text = 2131166826;
	public static final int topic_title_tv = 2131166309;

	public static final int tv = 2131166693;
	public static final int tv1 = 2131166694;
	public static final int tvMessage = 2131165517;
	public static final int tvNeError = 2131165567;
	public static final int tv_ban_zhu_tag = 2131166852;
    public static final int tv_board_name = 2131166134;
    public static final int tv_check_text = 2131165344;
	public static final int tv_coach_desc = 2131166130;
	public static final int tv_coach_name = 2131166128;
	public static final int tv_count = 2131166091;
	public static final int tv_date = 2131166131;
	public static final int tv_dialog = 2131165421;
	public static final int tv_forget = 2131165276;
	public static final int tv_fuck = 2131165347;
	public static final int tv_gender = 2131165270;
	public static final int tv_hint = 2131166980;
	public static final int tv_image_count = 2131165341;
	public static final int tv_index = 2131165431;
	public static final int tv_label = 2131165314;
	public static final int tv_letter = 2131166093;
	public static final int tv_level = 2131166841;
	public static final int tv_level_name = 2131166842;
	public static final int tv_message = 2131165274;
	/**
	 * layout_name is 2131165265 and tv_name is 2131165267. layout_gender is 2131165268 and
	 * tv_gender is 2131165270. In each pair the layout field comes two below the text field.
	 */
	public static final int tv_name = 2131165267;
	public static final int tv_not_data = 2131165373;
	/**
	 * 相片名称
	 */
	public static final int tv_photo_name = 2131166139;
    public static final int tv_send_title = 2131165313;
	/**
	 * 报到人数
	 */
	public static final int tv_sign_count = 2131166846;
	public static final int tv_status = 2131165878;
	public static final int tv_sub_title = 2131165290;
	public static final int tv_summary = 2131166133;
	public static final int tv_text = 2131166097;
	public static final int tv_text_desc = 2131166850;

	public static final int tv_time                           = 2131166135;
	public static final int tv_tip = 2131165248;
	public static final int tv_tip_bottom = 2131165980;
	public static final int tv_title = 2131165289;
	public static final int tv_title_bar_text = 2131165259;
	public static final int tv_title_count = 2131165423;
	public static final int txt_post_count = 2131166016;
	public static final int view_add_desc = 2131166101;
	public static final int view_album = 2131166963;
	public static final int view_apply_btn_apply = 2131166261;
	public static final int view_apply_btn_seek_help = 2131166262;
	public static final int view_apply_desc = 2131166260;
	public static final int view_apply_price = 2131166259;
	public static final int view_apply_title = 2131166258;
	public static final int view_bg = 2131166102;
	public static final int view_comment_btn_loadmore = 2131166940;
	public static final int view_comment_header_comment = 2131166932;
	public static final int view_comment_header_dots = 2131166931;
	public static final int view_comment_header_empty = 2131166928;
	public static final int view_comment_header_loading = 2131166937;
    public static final int view_comment_header_no_data = 2131166936;
	public static final int view_comment_header_no_net = 2131166934;
	/**
	 * view_comment_header_switcher (2131166927) and view_comment_header_swithcer (2131166943) are
	 * separate fields with different values. Code has to use whichever spelling names the view it
	 * wants.
	 */
	public static final int view_comment_header_switcher = 2131166927;

	public static final int view_comment_header_swithcer = 2131166943;
    public static final int view_comment_loading = 2131166942;
    public static final int view_comment_title = 2131166944;
    public static final int view_comment_vp_jinghua = 2131166930;
    public static final int view_content = 2131165297;
    public static final int view_dialog_title = 2131165833;
    public static final int view_graded1 = 2131166185;
    public static final int view_graded2 = 2131166186;
    public static final int view_graded3 = 2131166187;
    public static final int view_graded_rb_graded_star = 2131166950;
    public static final int view_graded_tv_desc = 2131166951;
    public static final int view_graded_tv_label = 2131166949;
    public static final int view_input = 2131166952;
    public static final int view_input_btn_submit = 2131165375;
    public static final int view_input_dt_content = 2131165376;
    public static final int view_input_panel_btn_fabiao = 2131166292;
    public static final int view_input_panel_btn_recommend = 2131166295;
    public static final int view_input_panel_btn_send = 2131166294;
    public static final int view_input_panel_check_box = 2131166297;
    public static final int view_input_panel_check_view = 2131166296;
    public static final int view_input_panel_et_msg = 2131166291;
    /**
     * view_input_panel_star1 to view_input_panel_star3 are consecutive, from 2131166287 to
     * 2131166289, so star1 + 2 equals star3. They are unrelated to the edit_comment_star run.
     */
    public static final int view_input_panel_star1                = 2131166287;
	public static final int view_input_panel_star2                = 2131166288;
	public static final int view_input_panel_star3                = 2131166289;
	public static final int view_input_panel_switcher = 2131166290;
	public static final int view_input_score_panel = 2131166285;
	public static final int view_input_switcher_btn = 2131166293;
	public static final int view_join = 2131166840;
	public static final int view_label_line = 2131165315;
	public static final int view_line = 2131166126;
	public static final int view_pager = 2131166010;
	public static final int view_people_badge = 2131166302;
	public static final int view_people_desc = 2131166303;
	public static final int view_people_head = 2131166299;
	public static final int view_people_name = 2131166301;
	public static final int view_people_sex = 2131166300;
	public static final int view_popwin_area_list = 2131165340;
	public static final int view_remark_content = 2131166969;
	public static final int view_remark_delete = 2131166967;
	public static final int view_remark_nickname = 2131166968;
	public static final int view_remark_time = 2131166970;
	/**
	 * view_score_panel_score (2131166972), total and has_no are followed by progress_tv_left
	 * (2131166975), progressbar (2131166976) and progress_tv_right (2131166977). The bar's value
	 * lies between its two labels.
	 */
	public static final int view_score_panel_has_no = 2131166974;
	public static final int view_score_panel_score = 2131166972;
    public static final int view_score_panel_total = 2131166973;
    public static final int view_score_progress_tv_left = 2131166975;
    public static final int view_score_progress_tv_right = 2131166977;
	public static final int view_score_progressbar = 2131166976;
	public static final int view_sign = 2131166845;
	public static final int view_top_line = 2131166847;
	/**
	 * viewpager (2131165304) and view_pager (2131166010) are different values, as are
	 * school_picture_vp_photo and view_comment_vp_jinghua.
	 */
	public static final int viewpager = 2131165304;
    public static final int vinfo_star = 2131165381;
	public static final int waterfall1                        = 2131165440;
	public static final int waterfall1_switcher              = 2131165439;
    public static final int web_main = 2131166023;
    public static final int web_view_bottom = 2131166024;
    public static final int web_view_up = 2131166025;
    public static final int webview = 2131165233;
    public static final int webview_progress = 2131166026;
    public static final int z_1 = 2131165262;
    public static final int z_2 = 2131165266;
    public static final int z_3 = 2131165269;
	public static final int zan_desc                         = 2131165997;
	public static final int zan_desc_tv = 2131167038;
    public static final int zan_image_list_layout              = 2131166318;
    public static final int zan_images_panel = 2131167037;
    /**
     * zan_list_layout (2131167036), zan_images_panel (2131167037) and zan_desc_tv (2131167038) are
     * consecutive. They are distinct from zan_list_panel (2131166831), zan_image_list_layout
     * (2131166318) and zan_desc (2131165997).
     */
    public static final int zan_list_layout = 2131167036;
    public static final int zan_list_panel = 2131166831;
    /**
     * 动态的可赞布局
     */
    public static final int zanable_layout = 2131166314;
    /**
     * 非动态（精华主题：最新发布最新回复）的可赞文本
     */
    public static final int zanable_text = 2131166830;
    /**
     * zanable_layout (2131166314), iv_zanabkle (2131166315) and this field (2131166316) are three
     * consecutive values. zanable_text (2131166830) lies elsewhere.
     */
    public static final int zanable_tv = 2131166316;
}
