/*
 * Holds animation resource ids as int constants, mostly grouped in the in/out pairs that a screen
 * transition uses together, such as push_left_in with push_left_out. Because they are static final
 * ints, Java inlines them into every class that reads them, so a changed value here reaches
 * callers only after they are recompiled.
 */
package cn.callalin.bitauto;

/**
 * Final and holding only static fields; callers read the constants by name and never need an
 * instance.
 */
public final class AnimationResources {

    public static final int push_left_in = 2130968633;
    public static final int push_left_out = 2130968634;
    public static final int push_right_in = 2130968635;
    public static final int push_right_out = 2130968636;


    /**
     * Values need not follow declaration order: slide_out_to_bottom is declared first yet holds a
     * larger value than slide_in_from_bottom.
     */
    public static final int slide_out_to_bottom = 2130968644;
    public static final int slide_in_from_bottom = 2130968642;
    public static final int left_panel_out = 2130968611;
    public static final int right_panel_in = 2130968639;

    public static final int slide_out_to_top = 2130968645;
    public static final int slide_in_from_top = 2130968643;
    public static final int bottom_panel_out = 2130968600;
    public static final int bottom_panel_in = 2130968599;

    public static final int account_left_in = 2130968576;
    public static final int account_left_out = 2130968577;
    public static final int account_right_in = 2130968578;
    public static final int account_right_out = 2130968579;
    /**
     * The left and right push ids below each come in a plain and an _area form, while bottom push
     * has only the plain form.
     */
    public static final int bitauto_expand = 2130968583;
    public static final int bitauto_collapse = 2130968582;
    public static final int bitauto_fading_in = 2130968584;
    public static final int bitauto_fading_out = 2130968585;
    public static final int bitauto_progress_chrysanthemum_style = 2130968586;
    public static final int bitauto_push_bottom_in = 2130968587;
    public static final int bitauto_push_bottom_out = 2130968588;
    public static final int bitauto_push_left_in = 2130968589;
    public static final int bitauto_push_left_in_area = 2130968590;
    public static final int bitauto_push_left_out = 2130968591;
    public static final int bitauto_push_left_out_area = 2130968592;
    public static final int bitauto_push_right_in = 2130968593;
    public static final int bitauto_push_right_in_area = 2130968594;
    public static final int bitauto_push_right_out = 2130968595;
    public static final int bitauto_push_right_out_area = 2130968596;
    public static final int bitauto_scale_full = 2130968597;
    public static final int bitauto_scale_out = 2130968598;
}
