/*
 * Holds a fixed set of named int identifiers for styles, as public constants in a single final
 * class that other code reads by name.
 */
package cn.callalin.bitauto;

public final class StyleIds {
    /**
     * Values rise with declaration order but skip some numbers, so a new entry cannot be derived
     * by adding one to its neighbour.
     */
    public static final int AccountDialogNotTitle = 0x7f0d0000;
    public static final int AppTheme = 0x7f0d0002;
    public static final int AppThemeActionBarOverlay = 0x7f0d0003;
    public static final int AppThemeActionBarOverlayTransparent = 0x7f0d0004;
    public static final int BitAutoAppTheme = 0x7f0d0005;
    public static final int ChooseCarColorDialog = 0x7f0d0007;
    public static final int CustomDialog = 0x7f0d0009;
    public static final int CustomProgressDialog = 0x7f0d000a;
    public static final int CustomTabPageIndicator = 0x7f0d000b;
    public static final int CustomTabPageIndicator_Text = 0x7f0d000c;
    public static final int LevelKnowledgeDialog = 0x7f0d000f;
    public static final int NoTitle_Fullscreen = 0x7f0d0011;
    /**
     * Blank final, set only in the static block below; unlike its initialized neighbours it is not
     * a compile-time constant, so it cannot serve as a switch case label.
     */
    public static final int RrightSelectDialog;
    public static final int TextAppearance_TabPageIndicator = 0x7f0d001b;
    public static final int Theme_PageIndicatorDefaults = 0x7f0d001d;
    public static final int Widget = 0x7f0d0020;
    public static final int Widget_Bjzj_ActionButton = 0x7f0d0021;
    public static final int Widget_IconPageIndicator = 0x7f0d0022;
    public static final int Widget_TabPageIndicator = 0x7f0d0023;
    public static final int action_bar = 0x7f0d0024;
    public static final int action_bar_transparent = 0x7f0d0025;
    public static final int bottomDialogWindowAnim = 0x7f0d0029;
    public static final int dialog = 0x7f0d002f;
    public static final int full_screen_dialog = 0x7f0d0031;
    public static final int rightDialogWindowAnim;
    public static final int title_text_style = 0x7f0d0058;

    static {
        // Runs once when the class is initialized, giving each blank final exactly one assignment;
        // removing either line stops compilation.
        RrightSelectDialog = 0x7f0d0019;
        rightDialogWindowAnim = 0x7f0d004c;
    }
}
