/*
 * Holds int constants for panel and account slide animations. Each is static, final and set from a
 * literal, so javac copies the value into every reader, and readers must be recompiled to see a
 * changed value.
 */
package cn.callalin.android.share;

/**
 * 动画资源
 */
public final class AnimRes {

    public static final int bottom_panel_in = 0x7f040017;
    public static final int bottom_panel_out = 0x7f040018;
    public static final int left_panel_out = 0x7f040023;
    public static final int right_panel_in = 0x7f04003f;

    /**
     * The four account_ values run in order from 0x7f040000 to 0x7f040003, well below the panel
     * values above.
     */
    public static final int account_left_in = 0x7f040000;
    public static final int account_left_out = 0x7f040001;
    public static final int account_right_in = 0x7f040002;
    public static final int account_right_out = 0x7f040003;
}
