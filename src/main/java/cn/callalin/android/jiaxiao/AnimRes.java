/*
 * Holds int constants for animation resources, as its class comment says. The class only carries
 * values, with no behaviour.
 */
package cn.callalin.android.jiaxiao;

/**
 * 资源占位类。
 * 对应res下的anim等资源引用
 */
public final class AnimRes {
    public static final int account_left_in = 2130968576;
    public static final int account_left_out = 2130968577;
    public static final int account_right_in = 2130968578;
    public static final int account_right_out = 2130968579;
    public static final int bottom_panel_in = 2130968599;
    public static final int bottom_panel_out = 2130968600;
    /**
     * A blank final that the static block below assigns, so it is not a compile-time constant:
     * other classes read it at run time instead of inlining it, and it cannot serve as a switch
     * case label.
     */
    public static final int circle_loading;
    public static final int left_panel_out = 2130968611;
    public static final int loading = 2130968612;
    public static final int picture_bar_in = 2130968618;
    public static final int popwin_in = 2130968629;
    public static final int popwin_out = 2130968630;
    public static final int right_panel_in = 2130968639;
    public static final int share_bar = 2130968641;
    public static final int slide_in_from_bottom = 2130968642;
    public static final int slide_in_from_top = 2130968643;
    public static final int slide_out_to_bottom = 2130968644;
    public static final int slide_out_to_top = 2130968645;
    /**
     * Assigned in the static block, like circle_loading.
     */
    public static final int zoom_like;

    static {
        circle_loading = 2130968602;
        zoom_like = 2130968656;
    }
}
