package com.miravex.choosecar.lib;

/**
 * Each constant is the resource ID for an animation. The values are read as packed 0xPPTTEEEE
 * integers: package byte, type byte, then a 16-bit entry index. Because they are static final
 * ints, javac inlines them into every class that reads them. A renumbered ID therefore only takes
 * effect in code that is compiled again.
 */
public final class R$anim {
    /**
     * 2130968599 is 0x7F040017: package 0x7F, type 0x04, entry 0x17 (23). Every animation ID here
     * shares the 0x7F04 prefix. The gaps in entry numbers are expected and should not be closed by
     * hand.
     */
    public static final int bottom_panel_in = 2130968599;
    public static final int bottom_panel_out = 2130968600;
    public static final int cylce = 2130968603;
    public static final int img_alpha_action = 2130968604;
    public static final int in_from_bottom = 2130968605;
    public static final int in_from_left = 2130968606;
    public static final int in_from_right = 2130968607;
    public static final int in_from_top = 2130968608;
    public static final int left_panel_out = 2130968611;
    public static final int out_to_bottom = 2130968614;
    public static final int out_to_left = 2130968615;
    public static final int out_to_right = 2130968616;
    public static final int out_to_top = 2130968617;
    public static final int pop_bottom_hide = 2130968619;
    public static final int pop_left_hide = 2130968620;
    public static final int pop_left_show = 2130968621;
    public static final int pop_right_hide = 2130968622;
    public static final int pop_right_show = 2130968623;
    public static final int pop_top_in = 2130968624;
    public static final int pop_top_out = 2130968625;
    public static final int pop_top_show = 2130968626;
    public static final int pophide = 2130968627;
    public static final int popshow = 2130968628;
    public static final int progress_style = 2130968631;
    public static final int progress_style_s = 2130968632;
    public static final int right_panel_in = 2130968639;
    public static final int shake_anim = 2130968640;
    public static final int stack_pop = 2130968646;
    public static final int stack_push = 2130968647;
    public static final int switcher_left_in = 2130968648;
    public static final int switcher_left_out = 2130968649;
    public static final int switcher_right_in = 2130968650;
    public static final int switcher_right_out = 2130968651;
}
