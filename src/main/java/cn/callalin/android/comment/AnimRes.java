/*
 * Holds integer identifiers for animation resources as constants, one per animation;
 * RemarkActivity loads circle_loading from here to spin its loading indicator.
 */
package cn.callalin.android.comment;

public final class AnimRes {
    public static final int account_left_in = 2130968576;
    public static final int account_left_out = 2130968577;
    public static final int account_right_in = 2130968578;
    public static final int account_right_out = 2130968579;
    public static final int bottom_panel_in = 2130968599;
    public static final int bottom_panel_out = 2130968600;
    public static final int circle_loading = 2130968602;
    public static final int left_panel_out = 2130968611;
    public static final int right_panel_in = 2130968639;
}
