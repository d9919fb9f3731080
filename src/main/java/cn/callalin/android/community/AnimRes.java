/*
 * Copies each R.anim resource id into a same-named public constant, so other code can look up
 * animation ids here instead of in R. The values are read when the class initializes. Renaming or
 * removing an animation resource stops this class from compiling until the matching line is
 * changed.
 */
package cn.callalin.android.community;

/** 
 * 这个类主要是做android 资源的索引
 */
public final class AnimRes {
    /**
     * Each value is a resource id for APIs that take an animation resource, not an animation
     * object.
     */
    public static final int account_left_in=R.anim.account_left_in;
    public static final int account_left_out=R.anim.account_left_out;
    public static final int account_right_in=R.anim.account_right_in;
    public static final int account_right_out=R.anim.account_right_out;
    public static final int bottom_panel_in=R.anim.bottom_panel_in;
    public static final int bottom_panel_out=R.anim.bottom_panel_out;
    public static final int left_panel_out=R.anim.left_panel_out;
    public static final int loading=R.anim.loading;
    public static final int push_left_in=R.anim.push_left_in;
    public static final int push_left_out=R.anim.push_left_out;
    public static final int push_right_in=R.anim.push_right_in;
    public static final int push_right_out=R.anim.push_right_out;
    public static final int right_panel_in=R.anim.right_panel_in;
    public static final int slide_in_from_bottom=R.anim.slide_in_from_bottom;
    public static final int slide_in_from_top=R.anim.slide_in_from_top;
    public static final int slide_out_to_bottom=R.anim.slide_out_to_bottom;
    public static final int slide_out_to_top=R.anim.slide_out_to_top;
    public static final int zoom_like=R.anim.zoom_like;
}
