/*
 * Fixed integer resource ids for the panel slide animations, kept as literal constants.
 */
package cn.callalin.android.core;

/**
 * 动画资源id
 * 
 */
public final class AnimRes {

    public static final int left_panel_out = 0x7f040023;
    public static final int right_panel_in = 0x7f04003f;
    public static final int bottom_panel_in = 0x7f040017;
    public static final int bottom_panel_out = 0x7f040018;

}
