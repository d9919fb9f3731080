/*
 * Holds int style ids. dialog is assigned in the static block, so unlike the other fields it is
 * not a compile-time constant.
 */
package cn.callalin.android.feedback;

public final class StyleIds {
    public static final int full_screen_dialog = 2131558449;
    public static final int dialog;
    public static final int AppBaseTheme = 2131558401;
    public static final int AppTheme = 2131558402;

    static {
        dialog = 2131558447;
    }
}
