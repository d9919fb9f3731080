/*
 * Mirrors R.color entries as same-named public constants, so community code can refer to color
 * resources without using R directly. Every value is a resource id, not an ARGB color. Resolve it
 * with getResources().getColor(id), or hand it to a method that takes a resource, such as
 * setBackgroundResource. Passing one straight to setTextColor or setBackgroundColor would paint
 * the id's bit pattern as a color.
 */
package cn.callalin.android.community;

/** 
 * 这个类主要是做android 资源的索引
 */
public final class ColorRes {
    /**
     * The entries are kept in alphabetical order of resource name, so a new one goes where its
     * name sorts, and a missing or doubled name is easy to spot.
     */
    public static final int album_select_bg=R.color.album_select_bg;
    public static final int black=R.color.black;
    public static final int black_gray=R.color.black_gray;
    public static final int blue=R.color.blue;
    public static final int board_choose_background_color=R.color.board_choose_background_color;
    public static final int bottom_bg_color=R.color.bottom_bg_color;
    public static final int btn_duibi_text_main_color=R.color.btn_duibi_text_main_color;
    public static final int btn_home_radio_textcolor=R.color.btn_home_radio_textcolor;
    public static final int btn_kemu_textcolor=R.color.btn_kemu_textcolor;
    public static final int btn_pinpaigushi_right=R.color.btn_pinpaigushi_right;
    public static final int btn_pinpaigushi_right_down=R.color.btn_pinpaigushi_right_down;
    public static final int btn_radio_textcolor=R.color.btn_radio_textcolor;
    public static final int color_account_gender=R.color.color_account_gender;
    public static final int community_title_bar_color=R.color.community_title_bar_color;
    public static final int cxk_index_list_catalog_text_color=R.color.cxk_index_list_catalog_text_color;
    /**
     * dddddd is only a resource name. The constant holds that resource's id, and the color it
     * resolves to is whatever the resource file defines.
     */
    public static final int dddddd=R.color.dddddd;
    public static final int default_circle_indicator_fill_color=R.color.default_circle_indicator_fill_color;
    public static final int default_circle_indicator_page_color=R.color.default_circle_indicator_page_color;
    public static final int default_circle_indicator_stroke_color=R.color.default_circle_indicator_stroke_color;
    public static final int default_line_indicator_selected_color=R.color.default_line_indicator_selected_color;
    public static final int default_line_indicator_unselected_color=R.color.default_line_indicator_unselected_color;
    public static final int default_title_indicator_footer_color=R.color.default_title_indicator_footer_color;
    public static final int default_title_indicator_selected_color=R.color.default_title_indicator_selected_color;
    public static final int default_title_indicator_text_color=R.color.default_title_indicator_text_color;
    public static final int default_underline_indicator_selected_color=R.color.default_underline_indicator_selected_color;
    public static final int gray=R.color.gray;
    public static final int green=R.color.green;
    public static final int light_blue=R.color.light_blue;
    public static final int light_gray=R.color.light_gray;
    public static final int light_gray_text_color=R.color.light_gray_text_color;
    public static final int light_jiakao=R.color.light_jiakao;
    public static final int light_jinghua=R.color.light_jinghua;
    public static final int light_purple=R.color.light_purple;
    public static final int light_red=R.color.light_red;
    public static final int list_item_bg=R.color.list_item_bg;
    /**
     * list_item_bg and list_item_bg_pressed are distinct resources, so changing one color leaves
     * the other as it was.
     */
    public static final int list_item_bg_pressed=R.color.list_item_bg_pressed;
    public static final int main_bg_color=R.color.main_bg_color;
    public static final int main_bg_color2=R.color.main_bg_color2;
    public static final int main_bg_color3=R.color.main_bg_color3;
    public static final int main_border_color=R.color.main_border_color;
    public static final int main_color=R.color.main_color;
    public static final int main_tab_menu_text=R.color.main_tab_menu_text;
    /**
     * main_tab_menu_text and main_tab_menu_text_s, like message_color_select_n and
     * message_color_select_s below, are separate resources that must be edited separately.
     */
    public static final int main_tab_menu_text_s=R.color.main_tab_menu_text_s;
    public static final int mc_gray=R.color.mc_gray;
    public static final int message_color_select_n=R.color.message_color_select_n;
    public static final int message_color_select_s=R.color.message_color_select_s;
    public static final int orange=R.color.orange;
    public static final int tab_button_indicator_text_color=R.color.tab_button_indicator_text_color;
    public static final int text_color2=R.color.text_color2;
    public static final int topic_author_name_text=R.color.topic_author_name_text;
    public static final int topic_bg=R.color.topic_bg;
    public static final int topic_content_text_color=R.color.topic_content_text_color;
    public static final int topic_publish_time_text_color=R.color.topic_publish_time_text_color;
    public static final int topic_title_text_color=R.color.topic_title_text_color;
    /**
     * transparent and the two transparent_50 entries are still plain ids. Any alpha lives in the
     * resource, not in these ints.
     */
    public static final int transparent=R.color.transparent;
    public static final int transparent_50=R.color.transparent_50;
    public static final int transparent_50_white=R.color.transparent_50_white;
    /**
     * Every vpi__ name here comes in a _dark and a _light form, so code that chooses by theme must
     * take both the foreground and the background from the same suffix.
     */
    public static final int vpi__background_holo_dark=R.color.vpi__background_holo_dark;
    public static final int vpi__background_holo_light=R.color.vpi__background_holo_light;
    public static final int vpi__bright_foreground_disabled_holo_dark=R.color.vpi__bright_foreground_disabled_holo_dark;
    public static final int vpi__bright_foreground_disabled_holo_light=R.color.vpi__bright_foreground_disabled_holo_light;
    public static final int vpi__bright_foreground_holo_dark=R.color.vpi__bright_foreground_holo_dark;
    public static final int vpi__bright_foreground_holo_light=R.color.vpi__bright_foreground_holo_light;
    public static final int vpi__bright_foreground_inverse_holo_dark=R.color.vpi__bright_foreground_inverse_holo_dark;
    public static final int vpi__bright_foreground_inverse_holo_light=R.color.vpi__bright_foreground_inverse_holo_light;
    public static final int vpi__dark_theme=R.color.vpi__dark_theme;
    public static final int vpi__light_theme=R.color.vpi__light_theme;
    public static final int white=R.color.white;
    public static final int zhiding_text_color=R.color.zhiding_text_color;
}
